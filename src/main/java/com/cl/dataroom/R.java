package com.cl.dataroom;

public final class R {
  private R() {}
}
