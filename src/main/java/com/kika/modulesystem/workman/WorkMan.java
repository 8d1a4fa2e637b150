package com.kika.modulesystem.workman;

import kotlin.jvm.functions.Function1;

/**
 * Runs a work in steps, each on its own thread kind, handing each step's result to the next.
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public <T> Work<T> obtain(Class<T> input) {
        return new Work<>(null, null, null);
    }

    public static final class Work<T> {
        private final Work<?> previous;
        private final WorkMode mode;
        private final Function1<Object, Object> step;

        Work(Work<?> previous, WorkMode mode, Function1<Object, Object> step) {
            this.previous = previous;
            this.mode = mode;
            this.step = step;
        }

        public <R> Work<R> next(WorkMode mode, Function1<? super T, ? extends R> step) {
            // Unchecked cast: only next's signature ties each step's input to the previous step's
            // result.
            return new Work<>(this, mode, (Function1<Object, Object>) (Function1) step);
        }

        /** Starts the work; the last step gets the result on the given thread kind. */
        public void submit(WorkMode mode, Function1<? super T, ?> last) {
            // submit starts the chain with null, so the first step receives null; last gets the
            // final result on this mode's executor.
            run(null, value -> mode.executor.execute(() -> last.invoke((T) value)));
        }

        private void run(Object input, java.util.function.Consumer<Object> then) {
            // The head work from obtain has no step and passes its input through unchanged.
            if (previous == null) {
                then.accept(input);
                return;
            }
            // Earlier steps run first; then this step runs on its own mode's executor and hands
            // its result on.
            previous.run(input, value -> mode.executor.execute(() -> then.accept(step.invoke(value))));
        }
    }
}
