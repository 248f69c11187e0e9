/*
 * Dagger module that supplies the BaseBottomSheetDialogFragment passed in at construction, so
 * objects built for that dialog can receive it by injection.
 */
package com.cydedor.roomdisplay.di.module;

import com.cydedor.roomdisplay.presentation.base.BaseBottomSheetDialogFragment;

import dagger.Provides;

@dagger.Module
public class BottomSheetDialogFragmentModule {

    private final BaseBottomSheetDialogFragment baseBottomSheetDialogFragment;

    public BottomSheetDialogFragmentModule(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
        this.baseBottomSheetDialogFragment = baseBottomSheetDialogFragment;
    }

    /**
     * Returns the stored reference unchanged, so it is null only if null was passed to the
     * constructor.
     */
    @Provides
    BaseBottomSheetDialogFragment provideFragment() {
        return baseBottomSheetDialogFragment;
    }
}
