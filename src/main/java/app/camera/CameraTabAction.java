/*
 * Switches the camera tab in response to a tab action. When the captured tab-enabled state is
 * true, or the requested index is not 1, it hands the view model the CameraTab whose ordinal
 * equals the index and logs an analytics event named after that index. Otherwise it sets the view
 * model to restoring and records a "cam_tab" trigger. It returns Unit so it can serve as a Kotlin
 * Function0.
 */
package app.camera;

import app.viewmodel2.MainViewModel;

import androidx.compose.runtime.MutableState;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

public final class CameraTabAction implements Function0<Object> {
    public final MainViewModel viewModel;
    public final MutableState cameraTabState;
    public final int tabIndex;

    public CameraTabAction(int tabIndex, MainViewModel mainViewModel, MutableState cameraTabState) {
        this.tabIndex = tabIndex;
        this.viewModel = mainViewModel;
        this.cameraTabState = cameraTabState;
    }

    @Override
    public final Object invoke() {
        boolean cameraTabEnabled = (Boolean) this.cameraTabState.getValue();
        int tabIndex = this.tabIndex;
        MainViewModel mainViewModel = this.viewModel;
        // Only index 1 depends on the state flag: index 1 with the flag false takes the else
        // branch, while index 1 with the flag true, or any other index, selects a tab.
        if (cameraTabEnabled || tabIndex != 1) {
            // pick the tab whose ordinal matches, falling back to TEXT
            EnumEntries entries = CameraTab.getEntries();
            Iterator iterator = entries.iterator();
            Object next;
            // A linear scan stops at the first entry whose ordinal equals tabIndex; if none
            // matches, next ends as null.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (((CameraTab) next).ordinal() != tabIndex);
            CameraTab cameraTab = (CameraTab) next;
            mainViewModel.handleAction(cameraTab == null ? CameraTab.TEXT : cameraTab);
            // The event uses the raw index even when the fallback applies, so an index of 7
            // selects TEXT but logs "set_cam_tab_7".
            mainViewModel.logAnalyticsEvent("set_cam_tab_" + tabIndex);
        } else {
            mainViewModel.setRestoring(true);
            mainViewModel.trackTrigger("cam_tab");
        }
        return Unit.INSTANCE;
    }
}
