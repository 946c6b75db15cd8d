package app.camera;

import app.viewmodel2.MainViewModel;

import y0.s0_2;

/**
 * Click handler for the camera tab at tabIndex.
 */
public final class CameraTabAction implements a7.a_2 {
    public final MainViewModel viewModel;
    public final s0_2 cameraTabState;
    public final int tabIndex;

    public CameraTabAction(int tabIndex, MainViewModel mainViewModel, s0_2 cameraTabState) {
        this.tabIndex = tabIndex;
        this.viewModel = mainViewModel;
        this.cameraTabState = cameraTabState;
    }

    @Override
    public final Object invoke() {
        boolean cameraTabEnabled = (Boolean) this.cameraTabState.getValue();
        int tabIndex = this.tabIndex;
        MainViewModel mainViewModel = this.viewModel;
        // Only tab 1 is gated. When cameraTabState is false, choosing tab 1 starts restoring and
        // records a "cam_tab" trigger instead of switching tabs. Every other index switches
        // regardless.
        if (cameraTabEnabled || tabIndex != 1) {
            // pick the tab whose ordinal matches, falling back to TEXT
            U6.b_2 entries = CameraTab.getEntries();
            N6.r_2 iterator = new N6.r_2(entries, 4);
            Object next;
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (((CameraTab) next).ordinal() != tabIndex);
            CameraTab cameraTab = (CameraTab) next;
            mainViewModel.handleAction(cameraTab == null ? CameraTab.TEXT : cameraTab);
            // Logs the raw index, so an index with no matching tab still logs, for example,
            // "set_cam_tab_7" even though TEXT was selected.
            mainViewModel.logAnalyticsEvent("set_cam_tab_" + tabIndex);
        } else {
            mainViewModel.setRestoring(true);
            mainViewModel.trackTrigger("cam_tab");
        }
        return N6.A_2.a;
    }
}
