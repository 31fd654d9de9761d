/*
 * Classifies file names into media and document kinds by their extension. The extension is the
 * text after the last dot, compared in lower case.
 */
package com.zalnovel.framework.internal

object FileExtensions {
  private val NOT_FOUND = -1

  // The extension separator character.
  private val EXTENSION_SEPARATOR = '.'

  // The Unix separator character.
  private val PATH_SEPARATOR = '/'

  fun isImageFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "png" ||
        ex == "jpg" ||
        ex == "jpeg" ||
        ex == "gif" ||
        ex == "bmp" ||
        ex == "webp"
  }

  fun isVideoFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "3gp" ||
        ex == "mp4" ||
        ex == "m4v" ||
        ex == "wmv"
  }

  fun isAudioFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "mp3" ||
        ex == "m4a" ||
        ex == "amr"
  }

  fun isTextFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "txt" ||
        ex == "rtf"
  }

  fun isArchiveFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "zip" ||
        ex == "gzip" ||
        ex == "gz"
  }

  fun isPdfFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "pdf"
  }

  fun isApkFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "apk"
  }

  fun isXmlFile(fileName: String): Boolean {
    val ex = getExtension(fileName)
    return ex == "xml"
  }

  fun getExtension(filename: String): String {
    val index = findExtensionIndex(filename)

    return if (index == NOT_FOUND) {
      ""
    } else {
      // For "photo.JPG" the dot is at index 5 and there is no slash, so the result is "jpg". A
      // trailing dot, as in "file.", yields "".
      filename.substring(index + 1).lowercase()
    }
  }

  /**
   * Returns the index of the last dot only when no slash follows it. For "dir.v2/readme" the dot
   * is at 3 and the slash at 6, so NOT_FOUND is returned. A name with neither character gets -1
   * from both lookups and also counts as NOT_FOUND.
   */
  private fun findExtensionIndex(s: String): Int {
    val extPos = s.lastIndexOf(EXTENSION_SEPARATOR)
    val lastSeparator = s.lastIndexOf(PATH_SEPARATOR)

    return if (lastSeparator > extPos) NOT_FOUND else extPos
  }
}
