package graphics.events;

import bsh.EvalError;
import bsh.Interpreter;

import graphics.Game;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The Task feature allows for a particular action to be executed at some point
 * in the future. It uses BeanShell which accepts scripted statements which then
 * get evaluated and executed.
 */
public class TaskManager {

    /**
     * Timed Tasks. Each fires independently once its delay has passed, and update() checks them
     * all.
     */
    private List taskList;

    /**
     * Ordered Tasks. Only the head is examined, so each one waits for every Task ahead of it.
     */
    private LinkedList taskQueue;

    // Allows for the scripted statements
    public Interpreter bsh = new Interpreter();

    // For pausing and resuming purposes
    private long pauseStartStamp;

    private long pauseEndStamp;

    /**
     * Constructs a new TaskManager and hands the game objects to the BeanShell
     * interpreter so that scripted statements can access them
     * 
     * @param game
     *            The main game class
     * 
     */
    public TaskManager(Game game) {
        try {
            // Scripted statements can reach the game objects only under these names.
            bsh.set("game", game);
            bsh.set("choiceScreen", game.choiceScreen);
            bsh.set("boardScreen", game.choiceScreen.boardScreen);
            bsh.set("ncm", game.choiceScreen.ncm);
        } catch (EvalError e) {
            // A failed binding is only logged, and the lists are still created.
            System.out.println(e.toString());
        }
        taskList = new ArrayList();
        taskQueue = new LinkedList();
    }

    /**
     * Only list Tasks are shifted, because queued Tasks never wait on their delay. Always returns
     * true.
     */
    public boolean setPaused(boolean pause) {
        if (pause) {
            pauseStartStamp = System.currentTimeMillis();
        } else if (!pause) {
            long pauseEndStamp = System.currentTimeMillis();
            Task task;
            int size = taskList.size();
            for (int i = 0; i < size; i++) {
                task = (Task) taskList.get(i);
                // Shift its timing by the part of the pause that it waited through
                task.accountForPause(pauseStartStamp, pauseEndStamp);
            }
            return true;
        }
        return true;
    }

    /**
     * Add a Task to the TaskList
     * 
     * @param delay
     *            delay in ms. before the Task activates
     * @param statement
     *            the statement to execute (beanshell syntax must be used)
     * @param startTime
     *            the current time in ms.
     */
    public void addTaskToList(int delay, String statement, long startTime) {
        // List Tasks wait on their delay before firing.
        addTaskToList(new Task(this, true, delay, statement, startTime));
    }

    /**
     * Add a Task to the TaskQueue
     * 
     * @param delay
     *            delay in ms. before the Task activates
     * @param statement
     *            the statement to execute (beanshell syntax must be used)
     * @param startTime
     *            the current time in ms.
     */
    public void addTaskToQueue(int delay, String statement, long startTime) {
        // Queue Tasks are built not to wait, so check() ignores their delay.
        addTaskToQueue(new Task(this, false, delay, statement, startTime));
    }

    /**
     * Add a pre-constructed Task to the TaskList
     * 
     * @param task
     *            the Task to add
     */
    public void addTaskToList(Task task) {
        synchronized (taskList) {
            taskList.add(task);
        }
    }

    /**
     * Remove all the Tasks containing the key from the TaskList
     * 
     * @param key
     *            the String to find in each Task for removal
     * @return boolean: true
     */
    public boolean removeTasksFromList(String key) {
        Task task;
        synchronized (taskList) {
            // Matches are collected and removed after the loop so the indices stay valid while
            // iterating.
            List removeTasks = null;
            int size = taskList.size();
            for (int i = 0; i < size; i++) {
                task = (Task) taskList.get(i);
                // A substring test, so a short key removes every Task whose statement merely
                // contains it.
                if (task.containsKey(key)) {
                    if (removeTasks == null) {
                        removeTasks = new ArrayList();
                    }
                    // delete 'task' from TaskList
                    removeTasks.add(task);
                }
            }
            if (removeTasks != null) {
                taskList.removeAll(removeTasks);
            }
            return true;
        }
    }

    /**
     * Add a pre-constructed Task to the TaskQueue
     * 
     * @param task
     *            the Task to add
     */
    public void addTaskToQueue(Task task) {
        synchronized (taskQueue) {
            taskQueue.add(task);
        }
    }

    /**
     * empty the TaskList
     */
    public void clearTaskList() {
        taskList.clear();
    }

    /**
     * empty the TaskQueue
     */
    public void clearTaskQueue() {
        taskQueue.clear();
    }

    /**
     * If any Tasks are done, add them to the deletion queue to be removed from
     * the TaskList
     */
    public void update() {
        Task task;
        synchronized (taskList) {
            List removeTasks = null;
            // The size is read once, so a Task added by a statement run during this pass is first
            // checked on the next update().
            int size = taskList.size();
            for (int i = 0; i < size; i++) {
                task = (Task) taskList.get(i);
                // check() evaluates each due statement while taskList is locked. Java locks are
                // reentrant, so that statement can still add Tasks on this thread.
                if (task.check()) {
                    if (removeTasks == null) {
                        removeTasks = new ArrayList();
                    }
                    removeTasks.add(task);
                }
            }
            if (removeTasks != null) {
                taskList.removeAll(removeTasks);
            }
        }
    }

    /**
     * If the next Task from the TaskQueue is done, remove it from the TaskQueue
     * and return its statement
     * 
     * @return statement: the expression in the Task popped off the TaskQueue
     */
    public String nextInTaskQueue() {
        // Stays null when the queue is empty or its head is not yet done.
        String statement = null;
        synchronized (taskQueue) {
            if (taskQueue.size() > 0) {
                Task task = (Task) taskQueue.getFirst();
                // check() evaluates the statement as well, so the caller receives a statement that
                // has already run.
                if (task.check()) {
                    statement = task.statement;
                    taskQueue.removeFirst();
                }
            }
        }
        return statement;
    }

}
