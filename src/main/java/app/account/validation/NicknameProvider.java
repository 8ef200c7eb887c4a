/*
 * Supplies the nicknames around an element, its own nickname and its data model for nickname
 * checks.
 */
package app.account.validation;

import diagram.data.DataModel;

/**
 * The nicknames an element's nickname is checked against.
 */
interface NicknameProvider {

    /** The nicknames of the elements around the element, or null when there are none. */
    String[] getNicknames();

    String getElementNickname();

    DataModel getRepository();
}
