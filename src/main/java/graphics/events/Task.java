package graphics.events;

import bsh.EvalError;

/**
 * The Task feature allows for a particular action to be executed at some point
 * in the future. It uses BeanShell which accepts scripted statements which then
 * get evaluated and executed. A Task represents a single interval used to hold
 * off the time before a particular event happens.
 */

public class Task implements Runnable {

    // Accumulated time spent paused
    private long cumPauseTime;

    // Not used by Task
    private long pauseStartStamp;

    /**
     * Delay in ms, compared against wall-clock time elapsed since startTime, less any paused time.
     */
    private double delay;

    // Will the Task wait on the event?
    private boolean checkDelay;

    String statement;

    private boolean done;

    private TaskManager taskManager;

    /**
     * Construct a new Task
     * 
     * @param taskManager
     *            The manager that will hold this Task
     * @param shouldWait
     *            Will this Task wait?
     * @param delay
     *            The desired delay
     * @param statement
     *            The statement to execute (valid BeanShell scripted statements
     *            are valid)
     * @param startTime
     *            The current time (in ms) from which the delay is measured
     */
    public Task(TaskManager taskManager, boolean shouldWait, int delay, String statement, long startTime) {
        this.taskManager = taskManager;
        this.delay = delay;
        this.statement = statement;
        this.startTime = startTime;
        cumPauseTime = 0L;
        checkDelay = shouldWait;
    }

    private long startTime;

    public void cancel() {
        // A cancelled Task is never run, and check() reports it done so its manager drops it.
        done = true;
    }

    public String toString() {
        return statement;
    }

    /**
     * Overrides Runnable.run() method. This will evaluate the statement
     * contained in this Task.
     */
    public void run() {
        try {
            // Every Task shares its manager's single interpreter, so names set by one statement
            // stay visible to later ones.
            taskManager.bsh.eval(statement);
        } catch (EvalError e) {
            e.printStackTrace();
        }
    }

    /**
     * Check to see if the delay for this Task is done so it can be removed by
     * the TaskManager.
     * 
     * @return Is this Task done?
     */
    public boolean check() {
        long currentTime = System.currentTimeMillis();
        if (!done) {
            // A Task that does not wait fires on its first check. Example: start 1000, pauses
            // totalling 300, delay 500: it fires once the clock reaches 1800.
            if (!checkDelay || currentTime - startTime - cumPauseTime >= delay) {
                // Marked done before running, so a statement that throws still counts as finished
                // and is never retried.
                done = true;
                try {
                    this.run();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return done;
    }

    /**
     * Returns whether the supplied key is present in this Task. The key will
     * match if it is contained any where in the statement for this Task.
     * 
     * @param key
     * @return true if the supplied key is found within this Task's statement
     */
    public boolean containsKey(String key) {
        if (statement.indexOf(key) != -1)
            return true;
        return false;
    }

    public boolean accountForPause(long startPause, long endPause) {
        // Pauses accumulate, and each one pushes the firing time back by the part of it that came
        // after this Task started.
        cumPauseTime += endPause - Math.max(startPause, startTime);
        return true;
    }

}
