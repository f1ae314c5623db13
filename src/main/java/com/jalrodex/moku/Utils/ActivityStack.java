/*
 * Tracks open activities in one process-wide stack of weak references, so that any code can find
 * the top activity or finish it, every activity of one class, or all of them. Callers push each
 * activity themselves. The stack is made on the first push; until then lookups return null and the
 * finish methods do nothing. Weak references do not keep an activity from being garbage-collected,
 * so cleared entries pile up and are pruned by removeClearedReferences, finishActivity and
 * finishActivitiesOfClass as they walk the stack.
 */
package com.jalrodex.moku.Utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    /**
     * Oldest entry at index 0, newest on top; null until pushActivity first runs.
     */
    private Stack<WeakReference<Activity>> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Appends on top without checking for duplicates, so pushing the same activity twice makes two
     * entries, which finishActivity then removes together.
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * Prunes first so the top entry is a live activity where possible; returns null when nothing
     * was pushed or every reference was cleared.
     */
    public Activity currentActivity() {
        removeClearedReferences();
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement().get();
    }
    /**
     * 退出应用程序
     */
    public void exitApp() {
        try {
            finishAllActivities();
            //退出JVM(java虚拟机),释放所占内存资源,0表示正常退出(非0的都为异常退出)
            System.exit(0);
            //从操作系统中结束掉当前程序的进程
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            finishActivity(activity);
        }
    }

    /**
     * Walks from the oldest entry to the newest, skips cleared references, then empties the stack
     * so later lookups return null.
     */
    public void finishAllActivities() {
        if (null != activityStack) {
            for (WeakReference<Activity> reference : activityStack) {
                Activity activity = reference.get();
                if (null != activity) {
                    activity.finish();
                }
            }
            activityStack.clear();
        }
    }

    public void removeClearedReferences() {
        Iterator<WeakReference<Activity>> iterator;
        if (null != activityStack) {
            iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Drops every entry for this exact instance (compared by identity) along with any cleared
     * ones, then finishes it; the activity is finished even if it was never pushed, as long as the
     * stack exists.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            Iterator<WeakReference<Activity>> iterator;
            if (null != activityStack) {
                iterator = activityStack.iterator();
                while (iterator.hasNext()) {
                    Activity activity1 = iterator.next().get();
                    if (activity1 == null) {
                        iterator.remove();
                    } else if (activity1 == activity) {
                        iterator.remove();
                    }
                }
                activity.finish();
            }
        }
    }

    /**
     * Matches the exact runtime class, so subclasses of cls are left alone; removal goes through
     * the iterator so the stack can shrink while it is being walked.
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        if (null != activityStack) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                } else if (activity.getClass().equals(cls)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }
}
