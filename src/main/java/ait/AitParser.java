/*
 * Parses a section from a byte buffer into AitEntry records wrapped in a t7.a_2, or returns null.
 * It reads through a q_2 built over the buffer's array, with an outer loop over entries and,
 * inside each, a loop over descriptors. Each loop computes its end from a length field and jumps
 * to that end afterward, so unread or unknown descriptors are passed over. An entry is kept only
 * when both a URL prefix and a suffix were found, and null comes back when no entry qualifies.
 */
package ait;

import androidx.fragment.app.r_2;

import ha.c_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import z8.q_2;

public final class AitParser extends r_2 {
    @Override
    public final t7.a_2 j(t7.d input, ByteBuffer buffer) {
        t7.a_2 aitTable = null;
        // Any buffer whose first byte is not 116 yields null without further reading.
        if (buffer.get() == 116) {
            q_2 bits = new q_2(buffer.array(), buffer.limit());
            bits.m(12);
            int sectionLength = bits.g(12);
            // Subtracting 4 stops the entry loop short of the last 4 positions of the section; for
            // example, d() at 3 with sectionLength 40 gives sectionEnd 39.
            int sectionEnd = (bits.d() + sectionLength) - 4;
            bits.m(44);
            bits.n(bits.g(12));
            bits.m(16);
            ArrayList entries = new ArrayList();
            while (bits.d() < sectionEnd) {
                bits.m(48);
                int controlCode = bits.g(8);
                bits.m(4);
                int loopLength = bits.g(12);
                int loopEnd = bits.d() + loopLength;
                String urlPrefix = null;
                String urlSuffix = null;
                while (bits.d() < loopEnd) {
                    int descriptorTag = bits.g(8);
                    int descriptorLength = bits.g(8);
                    int descriptorEnd = bits.d() + descriptorLength;
                    if (descriptorTag != 2) {
                        if (descriptorTag == 21) {
                            byte[] suffixBytes = new byte[descriptorLength];
                            bits.i(suffixBytes, suffixBytes.length);
                            urlSuffix = new String(suffixBytes, c_2.a);
                        }
                    } else {
                        int protocol = bits.g(16);
                        bits.m(8);
                        // Only protocol 3 yields a prefix; when the descriptor lists several
                        // prefixes, the last one read is kept.
                        if (protocol == 3) {
                            while (bits.d() < descriptorEnd) {
                                byte[] prefixBytes = new byte[bits.g(8)];
                                bits.i(prefixBytes, prefixBytes.length);
                                String prefix = new String(prefixBytes, c_2.a);
                                int count = bits.g(8);
                                for (int i = 0; i < count; i++) {
                                    bits.n(bits.g(8));
                                }
                                urlPrefix = prefix;
                            }
                        }
                    }
                    bits.k(descriptorEnd * 8);
                }
                bits.k(loopEnd * 8);
                // Both parts must be present; for example, prefix "a/" and suffix "b.html" become
                // "a/b.html", while an empty suffix leaves a copy of the prefix.
                if (!(urlPrefix == null || urlSuffix == null)) {
                    if (urlSuffix.length() != 0) {
                        urlPrefix = urlPrefix.concat(urlSuffix);
                    } else {
                        urlPrefix = new String(urlPrefix);
                    }
                    entries.add(new AitEntry(controlCode, urlPrefix));
                }
            }
            if (!entries.isEmpty()) {
                aitTable = new t7.a_2(entries);
            }
        }
        return aitTable;
    }
}
