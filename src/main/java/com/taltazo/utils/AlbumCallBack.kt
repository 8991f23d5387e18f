/*
 * Holds replaceable camera and album handlers, each a no-op until assigned.
 */
package com.taltazo.utils

class AlbumCallBack {
    var onCamera: () -> Unit = {}
    var onAlbum: () -> Unit = {}
}
