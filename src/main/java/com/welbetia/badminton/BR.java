/*
 * Gives each listed name a fixed int id: `_all` takes 0 and the others follow in alphabetical
 * order from 1 upward, so no two names share a value.
 */
package com.welbetia.badminton;

public class BR {
  public static final int _all = 0;

  public static final int ballStar = 1;

  public static final int comment = 2;

  public static final int commentUser = 3;

  public static final int dynamic = 4;

  public static final int img1 = 5;

  public static final int img2 = 6;

  public static final int img3 = 7;

  public static final int info = 8;

  public static final int item = 9;

  public static final int like = 10;

  public static final int message = 11;

  public static final int path = 12;

  /**
   * `user`, last alphabetically, holds 13, the highest id here.
   */
  public static final int user = 13;
}
