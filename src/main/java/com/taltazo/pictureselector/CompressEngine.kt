/*
 * Adapts Luban to PictureSelector's compression hook. The selector hands over the picked URIs, and
 * for each image Luban reports either a compressed file or an error. Either outcome is passed on
 * to the selector's callback, keyed by the source.
 */
package com.taltazo.pictureselector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * PictureSelector's image compression, done by Luban; images under 100 KB stay as they are.
 */
class CompressEngine private constructor() : CompressFileEngine {

    /**
     * The constructor is private, so instances come only from createEngine.
     */
    companion object {
        fun createEngine(): CompressEngine = CompressEngine()
    }

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // launch() starts the work, and results arrive through the listener, one callback per
        // source.
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}

            override fun onSuccess(source: String, compressFile: File) {
                // The selector receives the compressed file's absolute path for that source.
                call.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                // An error gives null as the result for that source; nothing is thrown to the
                // selector.
                call.onCallback(source, null)
            }
        }).launch()
    }
}
