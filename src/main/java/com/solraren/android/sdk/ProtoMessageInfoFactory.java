/*
 * Supplies message metadata for protobuf-lite message classes. isSupported accepts any
 * GeneratedMessageLite subtype. messageInfoFor repeats that check, then gets the class's default
 * instance from GeneratedMessageLite and has it build message info, cast to MessageInfoProvider.
 */
package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {

  public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

  @Override
  public final boolean isSupported(final Class<?> type) {
    return GeneratedMessageLite.class.isAssignableFrom(type);
  }

  @Override
  public final MessageInfoProvider messageInfoFor(final Class<?> type) {
    if (!GeneratedMessageLite.class.isAssignableFrom(type)) {
      throw new IllegalArgumentException("Unsupported message type: " + type.getName());
    }
    try {
      return (MessageInfoProvider)
          GeneratedMessageLite.getDefaultInstance(type.asSubclass(GeneratedMessageLite.class))
              .buildMessageInfo();
    } catch (final Exception e) {
      // Any failure while getting the default instance, building the info or casting it is
      // rethrown unchecked, with the class name attached.
      throw new RuntimeException("Unable to get message info for " + type.getName(), e);
    }
  }
}
