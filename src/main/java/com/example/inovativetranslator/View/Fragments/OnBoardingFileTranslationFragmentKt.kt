package com.example.inovativetranslator.View.Fragments

/**
 * the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
 */
private const val ARG_PARAM1 = "param1"
/**
 * Argument bundle keys; they must stay distinct or values overwrite each other.
 */
private const val ARG_PARAM2 = "param2"
