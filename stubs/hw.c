/* Stand-in for the native library "hw" that MiddleApplication loads: an empty shared library. */
