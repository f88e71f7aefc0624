@file:JvmName("b")

package g.j.i

import android.content.ContentResolver
import android.net.Uri
import java.io.File

/**
 * Extracts the backing [File] from a [Uri] associated with the [ContentResolver.SCHEME_FILE]
 * scheme.
 *
 * @throws [IllegalArgumentException] if the Uri lacks [ContentResolver.SCHEME_FILE] scheme.
 */
fun Uri.toFile(): File {
    // A content or http Uri fails here, because only file Uris have a local path to wrap.
    require(scheme == ContentResolver.SCHEME_FILE) {
        "Uri lacks 'file' scheme: $this"
    }

    // The path is used as given, so a file Uri with no path part passes null to the File
    // constructor.
    return File(path)
}
