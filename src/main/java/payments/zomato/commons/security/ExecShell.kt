/*
 * Runs external commands through Runtime.exec, either collecting their output lines or only
 * testing whether they start; the companion arrays are ready-made su-related commands.
 */
package payments.zomato.commons.security

import java.io.BufferedReader
import java.io.InputStreamReader

class ExecShell {

    companion object {
        val suCommand = arrayOf("su")
        val suProcessCheck = arrayOf("ps", "daemonsu")
        val psGrepSuCommand = arrayOf("ps", "|", "grep", "su")
    }

    /**
     * Returns null only if the process cannot start; otherwise returns the stdout lines read so
     * far, even when reading fails partway.
     */
    fun execForOutput(command: Array<String>): ArrayList<String>? {
        var p: Process
        var commands: ArrayList<String> = ArrayList<String>()
        try {
            p = Runtime.getRuntime().exec(command)
        } catch (e: Exception) {
            return null
        }

        var input = BufferedReader(InputStreamReader(p.inputStream))
        try {
            var line = ""
            while ((input.readLine()?.also { line = it }) != null) {
                commands.add(line)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        p.destroy()
        return commands
    }

    /**
     * True means only that the process started; it is destroyed at once without waiting for its
     * exit.
     */
    fun canExecute(command: Array<String>): Boolean {
        try {
            val p = Runtime.getRuntime().exec(command)
            p.destroy()
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
