// Stand-in for play-services-tasks' CancellationTokenSource: b() requests cancellation, a tells it.
package a9;

public class m_2 {
    public volatile boolean a;

    public void b() { a = true; }
}
