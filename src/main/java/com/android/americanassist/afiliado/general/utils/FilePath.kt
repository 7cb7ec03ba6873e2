/*
 * Turns a content or file Uri into a path on storage. Document Uris are resolved by the authority
 * of their provider, from the document id split on ":"; external storage builds the path from the
 * primary volume, while downloads and media look up the DATA column through dataColumn. Other
 * content Uris are queried directly, and file Uris give their own path.
 */
package com.android.americanassist.afiliado.general.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object FilePath {
    /** The path on storage of the file [uri] names; null when it names none the app can find. */
    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) return null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val documentId = DocumentsContract.getDocumentId(uri)
            // For example, the id "primary:DCIM/a.jpg" splits into "primary" and "DCIM/a.jpg",
            // which gives the external storage directory plus "/DCIM/a.jpg"; a volume other than
            // primary gives null.
            val parts = documentId.split(":")
            return when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if (parts[0].equals("primary", true) && parts.size > 1)
                        Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                    else null
                "com.android.providers.downloads.documents" ->
                    if (documentId.startsWith("raw:")) documentId.substring(4)
                    else documentId.toLongOrNull()?.let {
                        dataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it), null, null)
                    }
                "com.android.providers.media.documents" -> {
                    // An id such as "image:42" queries the images table for the row with _id 42.
                    // Any type other than image, video or audio returns null from getPath at once.
                    val contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    dataColumn(context, contentUri, "_id=?", arrayOf(parts.getOrElse(1) { "" }))
                }
                else -> null
            }
        }
        // This is reached only by Uris that are not documents, and their scheme is compared in
        // lower case.
        return when (uri.scheme?.lowercase()) {
            "content" -> dataColumn(context, uri, null, null)
            "file" -> uri.path
            else -> null
        }
    }

    /**
     * Reads the DATA column of the first row only. It gives null when the query returns no cursor
     * or no rows, or when it throws, for instance when the column is missing; use closes the
     * cursor either way.
     */
    private fun dataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? =
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    else null
                }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
