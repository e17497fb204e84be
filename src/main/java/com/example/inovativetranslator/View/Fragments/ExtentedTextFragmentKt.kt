/*
 * Defines two file-private string constants meant as argument keys.
 */
package com.example.inovativetranslator.View.Fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
