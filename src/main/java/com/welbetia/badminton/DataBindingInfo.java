package com.welbetia.badminton;

/**
 * @description 用于DataBinding的Info
 */

public class DataBindingInfo {
}
