/*
 * Tests card validation through the Cardvalidator bean's engine, read by reflection and called
 * directly. Each test sets a card number and expiry, or track data, on the bean and runs validate.
 * It then reads the parsed number, card type, check flags and error code back from the bean.
 * Engine config calls read or change named settings. With exceptions on validate switched off,
 * failures reach the listeners registered on the bean instead of being thrown.
 */
package inpay;

import static org.junit.Assert.*;

import SolviDor.CardValidator;
import SolviDor.ProcessingException;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Drives the CardValidator engine that a Cardvalidator bean creates, from just behind the bean's
 * licence check: validateCard calls engine.validate(), reset calls engine.reset(), config calls
 * engine.config(name).
 */
public class CardvalidatorTest {

    /**
     * getDeclaredField needs a field named engine declared on Cardvalidator itself, and
     * setAccessible lets it be read whatever its modifier.
     */
    private static CardValidator engineOf(Cardvalidator bean) throws Exception {
        Field f = Cardvalidator.class.getDeclaredField("engine");
        f.setAccessible(true);
        return (CardValidator) f.get(bean);
    }

    /** Runs what validateCard runs after the licence check; returns the error code, or 0. */
    private static int validate(Cardvalidator bean) throws Exception {
        try {
            engineOf(bean).validate();
            return 0;
        } catch (ProcessingException e) {
            return e.getCode();
        }
    }

    /**
     * The setters check their ranges at once, so an out-of-range month or year throws
     * InPayException here, before any validation.
     */
    private static Cardvalidator keyed(String number, int month, int year) throws Exception {
        Cardvalidator bean = new Cardvalidator();
        bean.setCardNumber(number);
        bean.setCardExpMonth(month);
        bean.setCardExpYear(year);
        return bean;
    }

    @Test
    public void validatesKeyedCard() throws Exception {
        // Spaces and dashes are removed from the keyed number, as getCardNumber shows. The track
        // type stays unknown because no track data was set.
        Cardvalidator bean = keyed("4111 1111-1111-1111", 12, 2099);
        assertEquals(0, validate(bean));
        assertEquals(Cardvalidator.vctVisa, bean.getCardType());
        assertEquals("Visa", bean.getCardTypeDescription());
        assertTrue(bean.isDigitCheckPassed());
        assertTrue(bean.isDateCheckPassed());
        assertEquals("4111111111111111", bean.getCardNumber());
        assertEquals(12, bean.getCardExpMonth());
        assertEquals(2099, bean.getCardExpYear());
        assertEquals(Cardvalidator.ttUnknown, bean.getTrackType());
    }

    @Test
    public void validatesTrack1AndTrack2() throws Exception {
        Cardvalidator bean = keyed("5555555555554444", 3, 3);
        // Setting track data resets the keyed expiry to month 1 and year 0 at once. The number,
        // expiry and name then come from the Track 1 part, and 9912 gives year 99 and month 12, so
        // the track holds YYMM.
        bean.setTrackData("%B378282246310005^DOE/JOHN  ^9912101000?;378282246310005=99121010?");
        assertEquals(1, bean.getCardExpMonth());
        assertEquals(0, bean.getCardExpYear());
        assertEquals(0, validate(bean));
        assertEquals(Cardvalidator.ttTrack1, bean.getTrackType());
        assertEquals("378282246310005", bean.getCardNumber());
        assertEquals(Cardvalidator.vctAmex, bean.getCardType());
        assertEquals("American Express", bean.getCardTypeDescription());
        assertEquals(12, bean.getCardExpMonth());
        assertEquals(99, bean.getCardExpYear());
        // The name comes through the NameOnCard setting, with the trailing blanks of the track's
        // name field trimmed.
        assertEquals("DOE/JOHN", engineOf(bean).config("NameOnCard"));

        // A Track 2 string alone leaves NameOnCard empty, and its 9908 gives month 8.
        bean.setTrackData(";6011111111111117=99081010?");
        assertEquals(0, validate(bean));
        assertEquals(Cardvalidator.ttTrack2, bean.getTrackType());
        assertEquals(Cardvalidator.vctDiscover, bean.getCardType());
        assertEquals(8, bean.getCardExpMonth());
        assertEquals("", engineOf(bean).config("NameOnCard"));

        // Text with no sentinels, a number and D before the YYMM expiry is still read as Track 2.
        // Its 9911 gives month 11.
        bean.setTrackData("4111111111111111D9911");
        assertEquals(0, validate(bean));
        assertEquals(Cardvalidator.ttTrack2, bean.getTrackType());
        assertEquals(11, bean.getCardExpMonth());
    }

    @Test
    public void configSettingsAndReset() throws Exception {
        Cardvalidator bean = keyed("4111111111111112", 5, 2099);
        CardValidator engine = engineOf(bean);
        // ExceptionsOnValidate starts as True. Reading passes the bare name and setting passes
        // name=value.
        assertEquals("True", engine.config("ExceptionsOnValidate"));
        engine.config("ExceptionsOnValidate=False");
        assertEquals("False", engine.config("ExceptionsOnValidate"));

        // With exceptions off, the failure goes to the Error event and validate returns.
        final List<String> errors = new ArrayList<String>();
        bean.addCardvalidatorEventListener(new DefaultCardvalidatorEventListener() {
            public void error(CardvalidatorErrorEvent e) {
                errors.add(e.errorCode + " " + e.description);
            }
        });
        // The Luhn failure of the number ending in 2 reaches the listener as 504 while validate
        // returns normally with the digit flag false.
        assertEquals(0, validate(bean));
        assertEquals("[504 Digit check failed.]", errors.toString());
        assertFalse(bean.isDigitCheckPassed());

        // reset restores the defaults: exceptions on, empty number, month 1, year 0. Month 1 with
        // year 2099 is not expired, so the next failure is the Luhn 504, now thrown, and the error
        // list still holds one entry.
        engine.reset();
        assertEquals("True", engine.config("ExceptionsOnValidate"));
        assertEquals("", bean.getCardNumber());
        assertEquals(1, bean.getCardExpMonth());
        assertEquals(0, bean.getCardExpYear());
        bean.setCardNumber("4111111111111112");
        bean.setCardExpYear(2099);
        assertEquals(504, validate(bean));
        assertEquals(1, errors.size());
    }

    @Test
    public void listenerThatThrowsIsReportedOnce() throws Exception {
        Cardvalidator bean = keyed("4111111111111112", 5, 2099);
        engineOf(bean).config("ExceptionsOnValidate=False");
        final List<Integer> codes = new ArrayList<Integer>();
        bean.addCardvalidatorEventListener(new DefaultCardvalidatorEventListener() {
            public void error(CardvalidatorErrorEvent e) {
                codes.add(e.errorCode);
                throw new IllegalStateException("handler failed");
            }
        });
        // The listener's own exception does not reach validate, which returns 0, and the listener
        // was called once for the single failure.
        assertEquals(0, validate(bean));
        assertEquals("[504]", codes.toString());
    }

    @Test
    public void cardTypeRanges() throws Exception {
        // Each number is paired with the expected card type constant, written as text. The result
        // of validate is ignored because the type is set even when the Luhn check fails. A
        // 15-digit number starting with 4 gives 0, unknown.
        String[][] cases = {
            {"4111111111111111", "1"}, {"4222222222222", "1"}, {"5555555555554444", "2"},
            {"2221000000000009", "2"}, {"371449635398431", "3"}, {"6011111111111117", "4"},
            {"3530111333300000", "6"}, {"30569309025904", "5"}, {"36000000000008", "5"},
            {"4026000000000002", "7"}, {"6304000000000000", "10"}, {"6200000000000005", "9"},
            {"6221260000000000", "4"}, {"501800000000", "8"}, {"6759649826438453", "8"},
            {"411111111111111", "0"}, {"1234", "0"},
        };
        for (String[] c : cases) {
            Cardvalidator bean = keyed(c[0], 12, 99);
            validate(bean);
            assertEquals(c[0], Integer.parseInt(c[1]), bean.getCardType());
        }
        Cardvalidator bean = keyed("30569309025904", 12, 99);
        validate(bean);
        assertEquals("Diners Club Carte Blanche", bean.getCardTypeDescription());
    }

    @Test
    public void luhnAndNumberErrors() throws Exception {
        // A number failing Luhn still gets its type and a passing date check, while validate
        // reports 504.
        Cardvalidator bean = keyed("4111111111111112", 12, 99);
        assertEquals(504, validate(bean));
        assertFalse(bean.isDigitCheckPassed());
        assertTrue(bean.isDateCheckPassed());
        assertEquals(Cardvalidator.vctVisa, bean.getCardType());

        // Luhn is reported before the unknown type.
        assertEquals(504, validate(keyed("1234", 12, 99)));

        // An empty number passes Luhn and is reported as an unknown card type.
        bean = keyed("", 12, 99);
        // The type error is 704, and the description text is set for the unknown type.
        assertEquals(704, validate(bean));
        assertEquals("Unknown Card Type.", bean.getCardTypeDescription());
        assertTrue(bean.isDigitCheckPassed());

        // Periods are not among the separators removed from the number, so this number fails with
        // 703 rather than with a Luhn or type error.
        assertEquals(703, validate(keyed("4111.1111.1111.1111", 12, 99)));
    }

    @Test
    public void expiry() throws Exception {
        // Expiry is compared with today's date, so the current month passes with either a
        // four-digit or a two-digit year. minusMonths moves January back to December of the year
        // before, and that expiry fails with 506.
        LocalDate now = LocalDate.now();
        LocalDate last = now.minusMonths(1);
        assertEquals(0, validate(keyed("4111111111111111", now.getMonthValue(), now.getYear())));
        assertEquals(0, validate(keyed("4111111111111111", now.getMonthValue(), now.getYear() % 100)));
        Cardvalidator bean = keyed("4111111111111111", last.getMonthValue(), last.getYear() % 100);
        assertEquals(506, validate(bean));
        assertFalse(bean.isDateCheckPassed());
        assertTrue(bean.isDigitCheckPassed());
        // Luhn is reported before expiry.
        assertEquals(504, validate(keyed("4111111111111112", 1, 2000)));

        bean = new Cardvalidator();
        // The setters refuse months 0 and 13 and years -1, 100, 1999 and 2100 with code 505. Other
        // tests set years 3, 99, 2000 and 2099. After the refusals the bean keeps month 1 and year
        // 0.
        for (int month : new int[] {0, 13}) {
            try {
                bean.setCardExpMonth(month);
                fail("month " + month);
            } catch (InPayException e) {
                assertEquals(505, e.getCode());
            }
        }
        for (int year : new int[] {-1, 100, 1999, 2100}) {
            try {
                bean.setCardExpYear(year);
                fail("year " + year);
            } catch (InPayException e) {
                assertEquals(505, e.getCode());
            }
        }
        assertEquals(1, bean.getCardExpMonth());
        assertEquals(0, bean.getCardExpYear());
    }

    @Test
    public void trackErrors() throws Exception {
        // Each malformed track must give code 705 with its own message. A string not starting with
        // % or ; is an unknown format, and a track missing its separators or expiry digits is
        // corrupt.
        String[][] cases = {
            {"X4111111111111111=9912", "Unknown track data format."},
            {"%B4111111111111111", "Corrupt Track1 data."},
            {"%B4111111111111111^DOE^99", "Corrupt Track1 data."},
            {";4111111111111111", "Corrupt Track2 data."},
            {";4111111111111111=99AB", "Corrupt Track2 data."},
        };
        for (String[] c : cases) {
            Cardvalidator bean = new Cardvalidator();
            bean.setTrackData(c[0]);
            try {
                engineOf(bean).validate();
                fail(c[0]);
            } catch (ProcessingException e) {
                assertEquals(c[0], 705, e.getCode());
                assertEquals(c[0], c[1], e.getMessage());
            }
        }
        // A month outside 1-12 in the track is an expiry error, not a track error.
        Cardvalidator bean = new Cardvalidator();
        // 9913 parses as year 99 and month 13, so the failure is the expiry code 505 rather than a
        // track code.
        bean.setTrackData(";4111111111111111=9913");
        assertEquals(505, validate(bean));
    }

    @Test
    public void cardDataCleansTheNewTrack() throws Exception {
        // setMagneticStripe replaces the stored track, and the getter returns the new short track
        // exactly as given.
        CCCard card = new CCCard("%B4111111111111111^DOE/JOHN WILLIAM^2512101?", CCCard.edsTrack1);
        card.setMagneticStripe("%B4111^A^25?");
        assertEquals("%B4111^A^25?", card.getMagneticStripe());
    }
}
