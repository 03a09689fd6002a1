package com.google.firebase.encoders;

import java.io.IOException;

import u5.FieldName;

/** Context that fields are added to while an object is encoded. */
public interface c_2 {

  /**
   * Adds an object field by its plain name.
   *
   * @param name name of the field to encode.
   */
  @Deprecated
  c_2 h(String name, Object value)
      throws IOException;

  /**
   * Adds an object field to the currently encoding object.
   *
   * @param field name of the field to encode.
   */
  c_2 a(FieldName field, Object value)
      throws IOException;

  /**
   * @param name name of the field to encode.
   */
  @Deprecated
  c_2 b(String name, boolean value) throws IOException;

  /**
   * @param name name of the field to encode.
   */
  @Deprecated
  c_2 c(String name, long value) throws IOException;

  /**
   * @param name name of the field to encode.
   */
  @Deprecated
  c_2 d(String name, int value) throws IOException;

  /**
   * Adds a numeric field to the currently encoding object.
   *
   * @param key name of the field to encode.
   */
  c_2 e(FieldName key, long value) throws IOException;
}
