// Stand-in for the tasks library's Continuation / completion listener (obfuscated).
package c5;

public interface a_2 {
    Object r(i_2 task);
}
