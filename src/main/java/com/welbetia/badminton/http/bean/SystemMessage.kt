/*
 * Empty marker class with no fields, members or constructor parameters.
 */
package com.welbetia.badminton.http.bean

class SystemMessage
