package com.zalnovel.framework.internal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipChecksums {

  /**
   * Compute the crc of a zip file without reading the entries in the zip file
   */
  static long computeZipCrc(File file) throws IOException {
    // The file is closed in finally even when the signature search throws ZipException.
    RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
    try {
      EndOfCentralDirectory endOfCentralDirectory = findEndOfCentralDirectory(randomAccessFile);
      return computeCrc(randomAccessFile, endOfCentralDirectory);
    } finally {
      randomAccessFile.close();
    }
  }

  static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile file)
      throws IOException, ZipException {

    EndOfCentralDirectory directory = new EndOfCentralDirectory();

    // 22 is the fixed size of the end record with an empty comment, so shorter files cannot hold
    // one.
    long scanOffset = file.length() - 22;
    if (scanOffset < 0) {
      throw new ZipException("File too short to be a zip file: " + file.length());
    }

    // The zip comment is at most 65535 bytes, so the signature cannot start further back than
    // this. The stop point is clamped at 0 for small files.
    long stopOffset = scanOffset - 65536;
    if (stopOffset < 0) {
      stopOffset = 0;
    }
    // Zip fields are little-endian, but RandomAccessFile.readInt is big-endian, hence the byte
    // swap. The same applies to the reads below.
    int endSig = Integer.reverseBytes(0x06054b50);
    for (; ; ) {
      // Scanning backwards one byte at a time finds the last occurrence of the signature.
      file.seek(scanOffset);
      if (file.readInt() == endSig) {
        break;
      }

      scanOffset--;
      if (scanOffset < stopOffset) {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }

    // Read the End Of Central Directory. ECOD has the following format:
    // - signature          : 4 bytes (0x06054b50)
    // - disk number        : 2 bytes
    // - disk with central directory : 2 bytes
    // - number of central directory records on this disk : 2 bytes
    // - total number of central directory records : 2 bytes
    // - size of central directory   : 4 bytes
    // - offset of start central directory with respect to
    //   the starting disk number        : 4 bytes
    // - zipfile comment length        : 2 bytes
    // - zipfile comment (variable size)
    file.skipBytes(2 + // disk number
        2 + // with central directory
        2 + // central directory records on this disk
        2); // total central directory records
    // Masking reads the 32-bit field as unsigned, so values of 2 GiB or more do not turn negative.
    directory.centralDirectorySize = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
    directory.centralDirectoryOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;

    return directory;
  }

  static long computeCrc(RandomAccessFile file, EndOfCentralDirectory directory)
      throws IOException {
    CRC32 crc32 = new CRC32();
    long size = directory.centralDirectorySize;

    // Seek to the first CDE and read all entries.
    // store a local buffer to read data when calculating CRC
    file.seek(directory.centralDirectoryOffset);
    final int bufferSize = 16384;
    // Reads are capped at the remaining directory size, so the end record after it is never
    // hashed. For example, a size of 40000 is read as 16384, 16384, then 7232.
    int readSize = (int) Math.min(bufferSize, size);
    byte[] buffer = new byte[bufferSize];

    // If the file ends early, read returns -1 and the CRC covers only what was read. A size of 0
    // reads nothing, and the size check ends the loop.
    for (int r = file.read(buffer, 0, readSize); r != -1; r = file.read(buffer, 0, readSize)) {
      crc32.update(buffer, 0, r);
      size -= r;
      if (size == 0) {
        break;
      }
      readSize = (int) Math.min(bufferSize, size);
    }
    return crc32.getValue();
  }

  static class EndOfCentralDirectory {
    /** Size of the central directory */
    long centralDirectorySize;

    /** Offset of the start of the central directory, relative to the starting disk number */
    long centralDirectoryOffset;
  }

}
