/*
 * Collects the fields of an app error record through chainable setters, on top of the context
 * fields inherited from BaseTableBuilder, and hands itself to AppErrorMetric through build().
 * Every field starts as null and stays null until its setter runs, so getters cannot tell an unset
 * field from one explicitly set to null. Setters can be called in any order and repeatedly; the
 * last call wins. The class fixes the base type parameter to itself, so inherited setters also
 * return AppErrorMetricBuilder and can be mixed freely with these in one chain.
 */
package com.zomato.kmm.jtables.tables.appError

import com.zomato.kmm.jtables.tables.base.BaseTableBuilder

class AppErrorMetricBuilder : BaseTableBuilder<AppErrorMetricBuilder>() {
    /**
     * Times are held as raw Long values with no unit and no ordering check. Nothing here requires
     * startTime to be less than or equal to endTime.
     */
    private var endTime: Long? = null
    private var startTime: Long? = null
    private var stackTrace: String? = null
    private var methodName: String? = null
    private var className: String? = null
    private var fileName: String? = null
    private var sourceFile: String? = null
    private var errorName: String? = null
    private var message: String? = null
    private var buildVersion: String? = null
    private var screenName: String? = null
    /**
     * These are nullable Ints with no range check, so zero or negative values are kept as given.
     */
    private var sequence: Int? = null
    private var count: Int? = null
    /**
     * Stored by reference in setExtras, so later changes to the caller's map are visible through
     * getExtras.
     */
    private var extras: HashMap<String, String>? = null
    private var category: AppErrorMetric.ErrorType? = null
    private var fatal: Boolean? = null
    private var sessionName: String? = null
    private var cause: String? = null
    private var causeClass: String? = null
    private var exceptionType: String? = null
    private var handled: Boolean? = null
    private var threadName: String? = null

    /**
     * cause and causeClass are independent strings, and setting one leaves the other untouched.
     */
    fun setCause(cause: String?): AppErrorMetricBuilder {
        this.cause = cause
        return this
    }

    fun setCauseClass(causeClass: String?): AppErrorMetricBuilder {
        this.causeClass = causeClass
        return this
    }

    fun setExceptionType(exceptionType: String?): AppErrorMetricBuilder {
        this.exceptionType = exceptionType
        return this
    }

    fun setSessionName(sessionName: String?): AppErrorMetricBuilder {
        this.sessionName = sessionName
        return this
    }

    fun setScreenName(screenName: String?): AppErrorMetricBuilder {
        this.screenName = screenName
        return this
    }

    /**
     * Accepts null as a third state distinct from false, because the field is Boolean?.
     */
    fun setHandled(handled: Boolean?): AppErrorMetricBuilder {
        this.handled = handled
        return this
    }

    fun setMessage(message: String?): AppErrorMetricBuilder {
        this.message = message
        return this
    }

    fun setThreadName(threadName: String?): AppErrorMetricBuilder {
        this.threadName = threadName
        return this
    }

    fun setSourceFile(sourceFile: String?): AppErrorMetricBuilder {
        this.sourceFile = sourceFile
        return this
    }

    fun setSequence(sequence: Int?): AppErrorMetricBuilder {
        this.sequence = sequence
        return this
    }

    fun setMethodName(methodName: String?): AppErrorMetricBuilder {
        this.methodName = methodName
        return this
    }

    fun setClassName(className: String?): AppErrorMetricBuilder {
        this.className = className
        return this
    }

    fun setCategory(category: AppErrorMetric.ErrorType?): AppErrorMetricBuilder {
        this.category = category
        return this
    }

    fun setErrorName(errorName: String?): AppErrorMetricBuilder {
        this.errorName = errorName
        return this
    }

    fun setCount(count: Int?): AppErrorMetricBuilder {
        this.count = count
        return this
    }

    fun setFatal(fatal: Boolean?): AppErrorMetricBuilder {
        this.fatal = fatal
        return this
    }

    fun setEndTime(endTime: Long?): AppErrorMetricBuilder {
        this.endTime = endTime
        return this
    }

    fun setStartTime(startTime: Long?): AppErrorMetricBuilder {
        this.startTime = startTime
        return this
    }

    /**
     * The map is not copied, and passing null clears any extras set earlier.
     */
    fun setExtras(extras: HashMap<String, String>?): AppErrorMetricBuilder {
        this.extras = extras
        return this
    }

    fun setStackTrace(stackTrace: String?): AppErrorMetricBuilder {
        this.stackTrace = stackTrace
        return this
    }

    fun setFileName(fileName: String?): AppErrorMetricBuilder {
        this.fileName = fileName
        return this
    }

    fun setBuildVersion(buildVersion: String?): AppErrorMetricBuilder {
        this.buildVersion = buildVersion
        return this
    }

    /**
     * Passes this builder object itself to the AppErrorMetric constructor rather than a snapshot
     * of its fields, so call it only after every setter that should count has run.
     */
    fun build(): AppErrorMetric = AppErrorMetric(this)
    /**
     * Getters return the stored value unchanged. They return null when the matching setter was
     * never called or was given null.
     */
    fun getCause(): String? {
        return cause
    }

    fun getCauseClass(): String? {
        return causeClass
    }

    fun getExceptionType(): String? {
        return exceptionType
    }

    fun getSessionName(): String? {
        return sessionName
    }

    fun getScreenName(): String? {
        return screenName
    }

    fun getMessage(): String? {
        return message
    }

    fun getThreadName(): String? {
        return threadName
    }

    fun getSourceFile(): String? {
        return sourceFile
    }

    fun getSequence(): Int? {
        return sequence
    }

    fun getMethodName(): String? {
        return methodName
    }

    fun getClassName(): String? {
        return className
    }

    fun getCategory(): AppErrorMetric.ErrorType? {
        return category
    }

    fun getErrorName(): String? {
        return errorName
    }

    fun getCount(): Int? {
        return count
    }

    fun getEndTime(): Long? {
        return endTime
    }

    fun getStartTime(): Long? {
        return startTime
    }

    fun getExtras(): HashMap<String, String>? {
        return extras
    }

    fun getStackTrace(): String? {
        return stackTrace
    }

    fun getFileName(): String? {
        return fileName
    }

    fun getBuildVersion(): String? {
        return buildVersion
    }

    fun getFatal(): Boolean? {
        return fatal
    }

    fun getHandled(): Boolean? {
        return handled
    }
}
