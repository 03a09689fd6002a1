package com.zomato.ui.init

/** What the UI kit's set-up needs beside AtomicLibInit; it asks for nothing more yet. */
interface BaseInit
