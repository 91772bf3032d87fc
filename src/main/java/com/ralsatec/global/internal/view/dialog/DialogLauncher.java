package com.ralsatec.global.internal.view.dialog;

import android.app.Activity;
import android.content.Intent;

import com.ralsatec.global.HgActivity;
import com.ralsatec.global.HgOverlayActivity;
import com.ralsatec.global.ui.dialog.manger.BaseDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the SDK dialogs as a stack per host activity (HgActivity). Asked from any other activity,
 * or from a finishing host, it starts a new host, which shows the dialog in onCreate. Main thread
 * only.
 */
public final class DialogLauncher {

    public static class ParamBuilder<K, V> extends HashMap<K, V> {
    }

    private record Pending(Class<? extends BaseDialog> dialogClass, Map<String, Object> params) {
    }

    private static final String EXTRA_PENDING = "hg_pending_dialog";
    private static final Map<Activity, Deque<BaseDialog>> stacks = new HashMap<>();
    // Dialogs waiting for the host started for them, by the id in the host's intent.
    private static final Map<Integer, Pending> pending = new HashMap<>();
    private static int lastPendingId;

    private DialogLauncher() {
    }

    public static ParamBuilder<String, Object> newParams() {
        return new ParamBuilder<>();
    }

    public static ParamBuilder<String, Object> createParams() {
        return newParams();
    }

    public static void show(Activity activity, Class<? extends BaseDialog> dialogClass) {
        showDialog(activity, dialogClass, null, true);
    }

    public static void showWithParams(Activity activity, Class<? extends BaseDialog> dialogClass, Map<String, Object> params) {
        showDialog(activity, dialogClass, params, true);
    }

    /**
     * Replaces the current dialog.
     */
    public static void openDialog(Activity activity, Class<? extends BaseDialog> dialogClass, Map<String, Object> params) {
        showDialog(activity, dialogClass, params, false);
    }

    /**
     * Shows the dialog on top; keepCurrent hides the current one beneath it, else dismisses it.
     */
    public static void showDialog(Activity activity, Class<? extends BaseDialog> dialogClass, Map<String, Object> params, boolean keepCurrent) {
        Map<String, Object> args = params != null ? params : newParams();
        if (!isLiveHost(activity)) {
            int id = ++lastPendingId;
            pending.put(id, new Pending(dialogClass, args));
            Class<?> host = Boolean.TRUE.equals(args.get("key_overlay")) ? HgOverlayActivity.class : HgActivity.class;
            activity.startActivity(new Intent(activity, host).putExtra(EXTRA_PENDING, id));
            return;
        }
        BaseDialog dialog;
        try {
            dialog = dialogClass.getConstructor(Activity.class).newInstance(activity);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + dialogClass.getName(), e);
        }
        dialog.readArguments(args);

        Deque<BaseDialog> stack = stacks.computeIfAbsent(activity, a -> new ArrayDeque<>());
        BaseDialog current = stack.peek();
        if (current != null) {
            if (keepCurrent) {
                current.hide();
            } else {
                stack.pop();
                current.dismiss();
            }
        }
        stack.push(dialog);
        dialog.show();
    }

    /**
     * Shows the dialog the host was started for; false when it was started for none.
     */
    public static boolean showPending(Activity host) {
        Pending p = pending.remove(host.getIntent().getIntExtra(EXTRA_PENDING, 0));
        if (p == null) {
            return false;
        }
        showDialog(host, p.dialogClass(), p.params(), true);
        return true;
    }

    /**
     * Dismisses the top dialog and shows the one beneath; with none left the host finishes.
     */
    public static void pop(Activity host) {
        Deque<BaseDialog> stack = stacks.get(host);
        BaseDialog top = stack != null ? stack.poll() : null;
        if (top != null) {
            top.dismiss();
        }
        BaseDialog next = stack != null ? stack.peek() : null;
        if (next != null) {
            next.show();
        } else {
            stacks.remove(host);
            if (host instanceof HgActivity) {
                host.finish();
            }
        }
    }

    public static void close(Activity host) {
        pop(host);
    }

    /**
     * Dismisses all of the host's dialogs and finishes it.
     */
    public static void finish(Activity host) {
        release(host);
        if (host instanceof HgActivity) {
            host.finish();
        }
    }

    /**
     * Dismisses all of the host's dialogs and forgets them (the host is going away).
     */
    public static void release(Activity host) {
        Deque<BaseDialog> stack = stacks.remove(host);
        if (stack != null) {
            for (BaseDialog dialog : stack) {
                dialog.dismiss();
            }
        }
    }

    public static BaseDialog topDialog(Activity host) {
        Deque<BaseDialog> stack = stacks.get(host);
        return stack != null ? stack.peek() : null;
    }

    private static boolean isLiveHost(Activity activity) {
        return activity instanceof HgActivity && !activity.isFinishing() && !activity.isDestroyed();
    }
}
