/*
 * Prints every text in PointFaqTexts to standard output as UTF-8, in titled sections, and fills
 * the share reward rules from the command-line argument.
 */
package com.norvaren.shoppingguide.page.point.faq;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Does a points page's part: shows each text of {@link PointFaqTexts}.
 * The one argument is the points earned per share.
 */
public class PointFaqExample {

    public static void main(String[] args) {
        // UTF-8 whatever the locale, so that the Chinese texts read correctly under C/POSIX too
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

        out.println("== Points FAQ ==");
        // Blank lines separate the FAQ's question-and-answer blocks and estimate notes, so each
        // block is printed on its own with a "--" divider after it.
        for (String block : PointFaqTexts.pointFaqText.split("\n\n")) {
            out.println(block);
            out.println("--");
        }
        out.println("== Withdrawal guide ==");
        out.println(PointFaqTexts.withdrawGuide);
        out.println("== Share reward rules ==");
        // The rules template takes exactly one format argument, taken from args[0]. With no
        // arguments this line throws ArrayIndexOutOfBoundsException, and the sections above have
        // already been flushed to the output.
        out.println(String.format(PointFaqTexts.shareRewardRules, args[0]));
        out.println("== Share statistics notes ==");
        out.println(PointFaqTexts.totalShareCountNote);
        out.println(PointFaqTexts.monthShareCountNote);
        out.println(PointFaqTexts.cumulativePointsNote);
        out.println("== Invite notes ==");
        out.println(PointFaqTexts.inviteSourceNote);
        out.println(PointFaqTexts.inviteCountNote);
    }
}
