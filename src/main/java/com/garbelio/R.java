package com.garbelio;

/**
 * Wrapper class for all the resources in this project.
 */
public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }
  }

  public static final class color {
    private color() {
    }
  }

  public static final class drawable {
    private drawable() {
    }
  }

  public static final class id {
    private id() {
    }
  }

  public static final class integer {
    private integer() {
    }
  }

  public static final class mipmap {
    private mipmap() {
    }
  }

  public static final class raw {
    private raw() {
    }
  }

  public static final class string {
    private string() {
    }
  }

  public static final class style {
    private style() {
    }
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] styleableAttrs = { 0x7f0401aa };
  }

  public static final class xml {
    private xml() {
    }
  }
}
