package com.welbetia.badminton.helper.image;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import timber.log.Timber;

/**
 * Engine PictureSelector falls back on when its activity was recreated and the caller's engine
 * and result listener are gone. Results reach the screens through onActivityResult
 * (ImageSelectHelper.onResult), so the fallback listener only logs.
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {

    @Override
    public ImageEngine createEngine() {
        // Gives a recreated picker an image loader again, so it can still show thumbnails.
        return GlideEngine.createGlideEngine();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the count is logged, since the picked items reach the screens through
                // onActivityResult. The result may be null.
                Timber.d("PictureSelector result: %d item(s)", result == null ? 0 : result.size());
            }

            @Override
            public void onCancel() {
                Timber.d("PictureSelector cancelled");
            }
        };
    }
}
