/*
 * Builds, once at class load, the default capture config for image capture. It fills a mutable
 * option set with priority 4, orientation 0, a resolution selection made from the PRIMARY and
 * SECONDARY strategies, the image-capture type and the SDR range. It then freezes that set into
 * DEFAULT_CONFIG.
 */
package app.camera2;

import app.camera.impl.CaptureConfig;
import app.camera.impl.ConfigOption;
import app.camera.impl.MutableOptions;
import app.camera.impl.MutableState;
import app.camera.impl.OptionsBundle;
import app.camera.impl.OutputOptions;
import app.camera.impl.RangeOptions;
import app.camera.impl.StreamConfig;
import app.camera.resolution.ResolutionSelection;
import app.camera.resolution.Strategy;
import app.camera3.TaggedWrapper;

public final class ImageCaptureDefaults {

    public static final CaptureConfig DEFAULT_CONFIG;

    static {
        Strategy primary = Strategy.PRIMARY;
        Strategy secondary = Strategy.SECONDARY;
        ResolutionSelection selection = new ResolutionSelection(primary, secondary, 0);
        ResetPreferenceKContinuation resetPreferenceKContinuation = ResetPreferenceKContinuation.SDR;
        TaggedWrapper taggedWrapper = new TaggedWrapper(2);
        ConfigOption option = StreamConfig.OPTION_PRIORITY;
        Integer num = 4;
        MutableOptions options = (MutableOptions) taggedWrapper.options;
        options.insert(option, 4);
        num = 0;
        options.insert(OutputOptions.OPTION_ORIENTATION, num);
        options.insert(OutputOptions.OPTION_RESOLUTION, selection);
        MutableState mutableState = MutableState.IMAGE_CAPTURE;
        options.insert(StreamConfig.OPTION_CAPTURE_TYPE, mutableState);
        // Any range other than SDR would throw during static initialization, so the class would
        // fail to load and later accesses would get NoClassDefFoundError.
        if (resetPreferenceKContinuation.equals(ResetPreferenceKContinuation.SDR)) {
            options.insert(RangeOptions.OPTION_RANGE, resetPreferenceKContinuation);
            // OptionsBundle.from is applied to the filled option set, so DEFAULT_CONFIG is built
            // once from all the options inserted above.
            DEFAULT_CONFIG = new CaptureConfig(OptionsBundle.from(options));
        } else {
            throw new UnsupportedOperationException("ImageCapture currently only supports SDR");
        }
    }
}
