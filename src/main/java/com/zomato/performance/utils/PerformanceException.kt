package com.zomato.performance.utils

/**
 * This class represents an exception that is thrown when an error occurs during performance operations.
 *
 * @param message The detail message of the exception.
 * @constructor Creates a new instance of the PerformanceException class with the given detail message.
 */
class PerformanceException(message: String) : Exception(message)
