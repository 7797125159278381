// Stand-in for RongCloud IMKit's io.rong.imkit.manager.UnReadMessageManager (the IM cloud SDK cannot
// be had or run here): observers are told the unread count when added (0 until messages arrive) and
// on each change; setUnreadCount stands for the cloud delivering or the user reading messages.
package io.rong.imkit.manager;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final List<IUnReadMessageObserver> observers = new ArrayList<>();
    private int count;

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        observers.add(observer);
        observer.onCountChanged(count);
    }

    public void clearObserver() {
        observers.clear();
    }

    public void setUnreadCount(int count) {
        this.count = count;
        for (IUnReadMessageObserver observer : new ArrayList<>(observers)) {
            observer.onCountChanged(count);
        }
    }
}
