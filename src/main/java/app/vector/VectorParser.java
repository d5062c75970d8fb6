/*
 * Reads attributes for vector drawable parsing while tracking which configuration changes could
 * alter them. Every accessor delegates to TypedArrayUtils or the TypedArray, then ORs the array's
 * changing configurations into configFlags, so the flags accumulate over all reads from one
 * parser. Equality and hashing use both the XML parser and these flags.
 */
package app.vector;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public final class VectorParser {
  public final XmlPullParser parser;
  /**
   * A bit set of configuration changes that only grows, since addConfigChanges ORs new bits in and
   * nothing clears it.
   */
  public int configFlags;

  public VectorParser(XmlPullParser xmlParser) {
    this.parser = xmlParser;
    this.configFlags = 0;
  }

  public final TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet attrs, int[] attributeIds) {
    TypedArray typedArray = TypedArrayUtils.obtainAttributes(res, theme, attrs, attributeIds);
    Intrinsics.checkNotNullExpressionValue(typedArray, "obtainAttributes(\n      …          attrs\n        )");
    this.addConfigChanges(typedArray.getChangingConfigurations());
    return typedArray;
  }

  public final ComplexColorCompat getComplexColor(TypedArray a, Resources.Theme theme, String attrName, int resId) {
    // Named lookup through the parser; the final 0 is the default color used when the attribute is
    // absent.
    ComplexColorCompat result = TypedArrayUtils.getNamedComplexColor(a, this.parser, theme, attrName, resId, 0);
    this.addConfigChanges(a.getChangingConfigurations());
    return result;
  }

  public final float getFloat(TypedArray a, String attrName, int resId, float defaultValue) {
    float result = TypedArrayUtils.getNamedFloat(a, this.parser, attrName, resId, defaultValue);
    this.addConfigChanges(a.getChangingConfigurations());
    return result;
  }

  public final int getInt(TypedArray a, String attrName, int resId, int defaultValue) {
    int result = TypedArrayUtils.getNamedInt(a, this.parser, attrName, resId, defaultValue);
    this.addConfigChanges(a.getChangingConfigurations());
    return result;
  }

  public final String getString(TypedArray a, int index) {
    // Reads by index only, without the parser's named lookup, and may return null.
    String result = a.getString(index);
    this.addConfigChanges(a.getChangingConfigurations());
    return result;
  }

  public final void addConfigChanges(int changes) {
    // Example: flags 0x1 become 0x5 after adding 0x4, and adding 0x1 again changes nothing.
    this.configFlags |= changes;
  }

  @Override
  public final String toString() {
    return "AndroidVectorParser(xmlParser=" + this.parser + ", config=" + this.configFlags + ')';
  }

  @Override
  public final int hashCode() {
    // Combines the parser's hash with the flags using the usual 31 multiplier, matching the two
    // fields that equals compares.
    return this.parser.hashCode() * 31 + this.configFlags;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof VectorParser)) {
      return false;
    }
    final VectorParser vectorParser = (VectorParser)other;
    if (!Intrinsics.areEqual(this.parser, vectorParser.parser)) {
      return false;
    }
    return this.configFlags == vectorParser.configFlags;
  }
}
