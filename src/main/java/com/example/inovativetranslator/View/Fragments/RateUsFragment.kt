package com.example.inovativetranslator.View.Fragments

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * Private to this file, so the same names elsewhere do not clash.
 */
private const val ARG_PARAM2 = "param2"
