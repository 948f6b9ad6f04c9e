/*
 * Empty class with no members or constructor parameters.
 */
package com.welbetia.badminton.http.bean

class OtherMessage
