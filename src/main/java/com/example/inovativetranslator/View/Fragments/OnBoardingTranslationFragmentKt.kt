/*
 * Declares two argument key strings that are private to this file, so no other file can read them.
 */
package com.example.inovativetranslator.View.Fragments

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
