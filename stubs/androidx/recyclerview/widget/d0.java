package androidx.recyclerview.widget;

public abstract class d0 {
}
