/*
 * Declares an empty class with no properties or behaviour of its own.
 */
package com.welbetia.badminton.http.bean

class Recommend
