package com.pelvibex.domain.data

/**
 * Base of the arguments that requests take.
 */
abstract class BaseArg
