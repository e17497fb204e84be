package com.example.inovativetranslator.View.Fragments

/**
 * Bundle keys for fragment arguments; nothing shown reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
