/*
 * Reads the header packets of an Opus stream in Ogg. The identification header creates the audio
 * format once, with channel count, 48000 Hz and codec setup data, and the comment header adds tag
 * metadata to it once per header pass. e checks magic bytes without moving the read position, c
 * routes each packet by its magic, and d clears the comment-header flag when header data is reset.
 */
package com.google.android.exoplayer2.extractor.ogg;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.OpusUtil;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;

@Deprecated
final class OpusReader extends StreamReader {

  // identification header magic
  public static final byte[] o =
      new byte[] {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
  // comment header magic
  public static final byte[] p =
      new byte[] {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

  // whether the comment header has already been read
  public boolean n;

  /**
   * Peeks rather than consumes: the position is saved, prefix-length bytes are read and the
   * position is put back. A packet with fewer bytes than the prefix returns false before anything
   * is read.
   */
  public static boolean e(ParsableByteArray packet, byte[] prefix) {
    if (packet.a() < prefix.length) {
      return false;
    }

    int position = packet.b;
    byte[] header = new byte[prefix.length];
    packet.e(header, 0, header.length);
    packet.F(position);

    return Arrays.equals(header, prefix);
  }

  @Override
  public final long b(ParsableByteArray buffer) {
    byte[] data = buffer.a;
    // A one-byte packet passes 0 as the second byte instead of reading past the end of the array.
    byte lookupIndex = data.length > 1 ? data[1] : 0;
    long granules = OpusUtil.b(data[0], lookupIndex);
    return i * granules / 1000000L;
  }

  @Override
  public final boolean c(
      ParsableByteArray packet, long position, SetupData setupData) throws ParserException {
    if (e(packet, o)) {
      byte[] headerBytes = Arrays.copyOf(packet.a, packet.c);
      // Byte 9 of the Opus identification header is the channel count; the 0xFF mask reads it as
      // unsigned, 0 to 255.
      int channelCount = headerBytes[9] & 0xFF;

      ArrayList initializationData = OpusUtil.a(headerBytes);
      // Once a format exists, a repeated identification header changes nothing.
      if (setupData.a != null) {
        return true;
      }
      Format.Builder formatBuilder = new Format.Builder();
      formatBuilder.k = "audio/opus";
      formatBuilder.x = channelCount;
      // Opus decoding runs at 48000 Hz, so the format states that rate whatever the header says
      // about the input.
      formatBuilder.y = 48000;
      formatBuilder.m = initializationData;
      setupData.a = new Format(formatBuilder);
      return true;
    } else if (e(packet, p)) {
      Assertions.e(setupData.a);
      // Only the first comment header of each header pass is parsed.
      if (n) {
        return true;
      }
      n = true;
      // Skips the 8-byte magic so that comment parsing starts right after it.
      packet.G(p.length);
      Metadata metadata =
          VorbisUtil.b(ImmutableList.m(VorbisUtil.c(packet, false, false).a));
      // When no tags are found, the format is left unchanged.
      if (metadata == null) {
        return true;
      }

      Format.Builder builder = setupData.a.a();
      Metadata existingMetadata = setupData.a.j;
      // When the format already carries metadata, its entries are passed to metadata.a and that
      // result is stored; otherwise the new metadata is stored on its own.
      builder.i = (existingMetadata != null) ? metadata.a(existingMetadata.a) : metadata;
      setupData.a = new Format(builder);
      return true;
    }
    Assertions.e(setupData.a);
    // A packet with neither magic returns false.
    return false;
  }

  @Override
  public final void d(boolean headerData) {
    super.d(headerData);
    // A header reset clears n, so the comment header is read again on the next header pass.
    if (headerData) {
      n = false;
    }
  }

  public OpusReader() {}
}
