package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ShadowStyle extends GeneratedMessageLite<ShadowStyle, ShadowStyle.Builder>
    implements MessageOrBuilder {
  public ShadowStyle() {}

  public static final int OFFSET_X_FIELD_NUMBER = 1;

  private float offsetX_;

  public static final int OFFSET_Y_FIELD_NUMBER = 2;

  private float offsetY_;

  public static final int OPACITY_FIELD_NUMBER = 3;

  private float opacity_;

  public static final int RADIUS_FIELD_NUMBER = 4;

  private float radius_;

  public static final class Builder extends GeneratedMessageLite.Builder<ShadowStyle, Builder>
      implements MessageOrBuilder {
    public Builder() {
      super(ShadowStyle.defaultInstance());
    }
  }

  @Override
  public final Object dynamicMethod(
      final GeneratedMessageLite.MethodToInvoke method, final Object arg0, final Object arg1) {
    // cases follow the declaration order of MethodToInvoke
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          final Object[] objects = new Object[] {"offsetX_", "offsetY_", "opacity_", "radius_",};
          final String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0001\u0002\u0001"
                  + "\u0003\u0001\u0004\u0001";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ShadowStyle();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser<ShadowStyle> parser = PARSER;
          if (parser == null) {
            synchronized (ShadowStyle.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final ShadowStyle DEFAULT_INSTANCE;

  static {
    final ShadowStyle instance = new ShadowStyle();
    registerDefaultInstance(ShadowStyle.class, DEFAULT_INSTANCE = instance);
  }

  static ShadowStyle defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ShadowStyle> PARSER;
}
