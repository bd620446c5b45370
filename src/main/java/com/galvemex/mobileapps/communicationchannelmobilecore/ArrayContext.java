/*
 * Immutable pair of an int offset and a short count, compared and hashed by both fields so equal
 * pairs give equal hash codes.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * This class contains the offset and count for a vesicle, which will be read
 * out
 */
public final class ArrayContext {
  final int offset;
  final short count;
  public ArrayContext(int offset, short count) {
    this.offset = offset;
    this.count = count;
  }
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ArrayContext)) return false;
    ArrayContext other = (ArrayContext) obj;
    return (offset == other.offset) && (count == other.count);
  }
  @Override
  public String toString() {
    return "ArrayContext{offset=" + offset + ",count=" + count + "}";
  }
  public short getCount() {
    return count;
  }
  public int getOffset() {
    return offset;
  }
  @Override
  public int hashCode() {
    // Seeds with 17 and folds each field in with 31, wrapping on int overflow; the boxed hash
    // codes equal the raw values, so offset 2 and count 3 give (17*31+2)*31+3 = 16402.
    int hashCode = 17;
    hashCode = hashCode * 31 + Integer.valueOf(offset).hashCode();
    hashCode = hashCode * 31 + Short.valueOf(count).hashCode();
    return hashCode;
  }
}
