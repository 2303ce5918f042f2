// Replacement for the app's backend (a stand-in): the app's cloud functions, one file per area.
require('./lib');
require('./catalog');
require('./session');
require('./password');
require('./user');
require('./history');
require('./cards');
require('./receive');
require('./groups');
require('./payment');
require('./profile');
require('./swapkey');
require('./security');
