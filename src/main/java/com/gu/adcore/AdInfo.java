/*
 * Holds one ad result as a code, a message, a title and an enabled flag, with the code constants
 * beside them. Code and message are public fields while every accessor is private, so other code
 * reads and writes the fields directly.
 */
package com.gu.adcore;

public final class AdInfo {
  public static final int CODE_161 = 161;
  public static final int CODE_131 = 131;
  public static final int CODE_141 = 141;
  public static final int CODE_1410 = 1410;
  public static final int CODE_1411 = 1411;

  public String message;
  private String title;
  public int code;
  private boolean enabled;

  private void setCode(int code) {
    this.code = code;
  }

  private void setMessage(String message) {
    this.message = message;
  }

  private void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  private boolean isEnabled() {
    return this.enabled;
  }

  private int getCode() {
    return this.code;
  }

  private void setTitle(String title) {
    this.title = title;
  }

  private String getMessage() {
    return this.message;
  }

  private String getTitle() {
    return this.title;
  }

  @Override
  public String toString() {
      // Joins decoded label pieces with the message, title and code, quoting message and title in
      // single quotes and ending with a closing brace.
      return StringDecoder.decode("fa80e815def255d131498fdd3c6a2da0f6cbd999a7aa5aa0d9ce") + this.message + '\'' + StringDecoder.decode("8ecddd18eeff448d6d") + this.title + '\'' +
              StringDecoder.decode("8ecdc815ceea51d577") + this.code + '}';
  }
}
