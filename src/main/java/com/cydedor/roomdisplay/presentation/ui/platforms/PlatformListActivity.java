/*
 * Shows the platform list and lets the user pick one before opening the rooms screen. The activity
 * only passes input on: row taps and the sign-in button go to PlatformListPresenter. The presenter
 * holds the selection and calls back through the PlatformListView methods here to redraw rows,
 * show an alert or start RoomsListActivity.
 */
package com.cydedor.roomdisplay.presentation.ui.platforms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.data.network.models.response.platform.Platform;
import com.cydedor.roomdisplay.presentation.ui.platforms.adapter.PlatformsAdapter;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;
import com.cydedor.roomdisplay.presentation.views.ToolbarActivity;

import java.util.List;

import javax.inject.Inject;

public class PlatformListActivity extends ToolbarActivity<PlatformListPresenter> implements PlatformListView {

  @Inject
  PlatformsAdapter adapter;

  @BindView(R.id.btn_sign_in)
  CircularProgressButton btnSignIn;

  @BindView(R.id.rv_platforms)
  RecyclerView rvPlatforms;

  @BindView(R.id.toolbar)
  Toolbar toolbar;


  public static Intent newIntent(Context context) {
    return new Intent(context, PlatformListActivity.class);
  }

  @Override
  protected void injectToComponent() {
    getComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initUI();

    // This runs after initUI, so when the presenter answers by calling showPlatforms, the adapter
    // is already attached to the RecyclerView.
    getPresenter().presentView();
  }

  @Override
  protected Toolbar getToolbar() {
    return toolbar;
  }

  private void initUI() {
    setPlatformsRecyclerView();
  }

  private void setPlatformsRecyclerView() {
    rvPlatforms.setLayoutManager(new LinearLayoutManager(this));
    rvPlatforms.setAdapter(adapter);
    // Only the row index leaves the view. The presenter decides which item is selected and reports
    // back through showSelectedPlatform.
    adapter.setOnItemClickListener((adapter, view, position) -> getPresenter().onPlatformSelected(position));
  }

  @OnClick(R.id.btn_sign_in)
  public void onViewClicked() {
    getPresenter().onContinueClicked();
  }

  @Override
  public void showPlatforms(List<Platform> platforms) {
    adapter.setNewData(platforms);
  }

  @Override
  public void showSelectedPlatform(int oldSelection, int newSelection) {
    // Both rows are redrawn so the old row loses its highlight and the new row gains it. On the
    // first selection, oldSelection arrives as -1.
    adapter.notifyItemChanged(oldSelection);
    adapter.notifyItemChanged(newSelection);
  }

  @Override
  public void showOnPlatformSelected() {
    startActivity(RoomsListActivity.newIntent(this, null));
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    // Returns the sign-in button from its progress animation, so the button is usable again if the
    // user comes back to this screen.
    btnSignIn.revertAnimation();
  }

  @Override
  public void showErrorSelectPlatform() {
    showSimpleAlert(getString(R.string.choose_platform_first));
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_platform_list;
  }
}
