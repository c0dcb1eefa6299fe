/*
 * Checks the layout of each PointFaqTexts string. The FAQ must split at blank lines, and the
 * withdrawal answers must be numbered with arithmetic that agrees. The share rules must take one
 * format argument, and the statistics and invite notes must follow their line shapes. The helpers
 * number and nonBlankLines pull a regex capture, or the trimmed non-empty lines, out of a text.
 */
package com.norvaren.shoppingguide.page.point.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class PointFaqTextsTest {

    @Test
    public void faqSplitsAtBlankLinesIntoFourQaBlocksAndTwoEstimateNotes() {
        String[] blocks = PointFaqTexts.pointFaqText.split("\n\n");
        // The first four blocks must be Q：/A： pairs, and the last two must be the monthly and then
        // the daily estimate notes.
        assertEquals(6, blocks.length);
        for (int i = 0; i < 4; i++) {
            assertTrue(blocks[i], blocks[i].startsWith("Q："));
            assertTrue(blocks[i], blocks[i].contains("\nA："));
        }
        assertTrue(blocks[4].startsWith("本月预估积分：\n"));
        assertTrue(blocks[5].startsWith("今日预估积分：\n"));
    }

    @Test
    public void withdrawGuideHasFourAnswersAndASelfConsistentExample() {
        String text = PointFaqTexts.withdrawGuide;
        // In multiline mode ^ matches at every line start, so only single-digit numbers that open
        // a line are collected, and they must run 1 to 4 exactly.
        Matcher numbers = Pattern.compile("(?m)^(\\d)\\.").matcher(text);
        List<String> found = new ArrayList<>();
        while (numbers.find()) {
            found.add(numbers.group(1));
        }
        assertEquals(List.of("1", "2", "3", "4"), found);

        int pointsPerYuan = number(text, "(\\d+)积分=1元");
        int exchangeMinimum = number(text, "(\\d+)积分起兑");
        int withdrawMinimum = number(text, "最低提现额度为(\\d+)元");
        int balance = number(text, "账户内有(\\d+)积分");
        int yuan = number(text, "可以兑换(\\d+)元");
        // For instance, 500 points at 100 per yuan must give exactly 5 yuan with no remainder.
        // That amount must also meet both minimums and equal the stated maximum.
        assertEquals(balance / pointsPerYuan, yuan);
        assertEquals(0, balance % pointsPerYuan);
        assertTrue(balance >= exchangeMinimum);
        assertTrue(yuan >= withdrawMinimum);
        assertEquals(yuan, number(text, "最高可提现(\\d+)元"));
    }

    @Test
    public void shareRewardRulesTakeExactlyOneArgument() {
        String shown = String.format(PointFaqTexts.shareRewardRules, "137");
        // A split limit of -1 keeps trailing empty pieces, so the count stays right even if the
        // marker ends the text.
        assertEquals(1, shown.split("137", -1).length - 1);
        assertThrows(MissingFormatArgumentException.class, () -> String.format(PointFaqTexts.shareRewardRules));
    }

    @Test
    public void shareStatisticsNotesAreATitleLineAndAnExplanation() {
        for (String note : new String[] {PointFaqTexts.totalShareCountNote,
                PointFaqTexts.monthShareCountNote, PointFaqTexts.cumulativePointsNote}) {
            String[] lines = note.split("\n");
            assertEquals(note, 2, lines.length);
            assertTrue(note, lines[0].endsWith("："));
            assertFalse(note, lines[1].isBlank());
        }
    }

    @Test
    public void inviteNotesHoldTheirItems() {
        List<String> sources = nonBlankLines(PointFaqTexts.inviteSourceNote);
        assertEquals(2, sources.size());
        assertTrue(sources.get(0).startsWith("1. "));
        assertTrue(sources.get(1).startsWith("2. "));
        List<String> counts = nonBlankLines(PointFaqTexts.inviteCountNote);
        assertEquals(3, counts.size());
        for (String line : counts) {
            assertTrue(line, line.matches("[^：]+：.+"));
        }
    }

    private static int number(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // Fails with the regex as the message when it finds no match, instead of letting group(1)
        // throw IllegalStateException.
        assertTrue(regex, m.find());
        return Integer.parseInt(m.group(1));
    }

    private static List<String> nonBlankLines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.isBlank()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }
}
