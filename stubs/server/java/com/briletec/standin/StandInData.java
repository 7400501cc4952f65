// Stand-in for the game's server (not rebuilt): the small data set it answers from. Three quiz
// categories of two levels with three questions each (four in Impressionism's level 1), three
// puzzle stories (ids from 101: the app's list holds placeholders 0..3 while they load), three
// paintings of the day, a few avatars, achievements, two other players, wallpapers and products.
// Image fields hold relative paths; the stand-in serves a generated PNG for any of them.
package com.briletec.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class StandInData {
    private StandInData() {
    }

    static JsonObject load() {
        return JsonParser.parseString(JSON).getAsJsonObject();
    }

    private static final String JSON = """
{
  "startCoins": 200,
  "maxEnergy": 5,
  "config": {"pushTimes": [540, 720, 1080, 1260], "goldStatusPrice": 300, "fillEnergyPrice": 20},
  "apps": [
    {"id": 1, "name": "Art Quiz", "shortDesc": "Guess the painting and the painter.", "platforms": [0, 1],
     "url": "https://play.example/store/apps/details?id=com.briletec.artquiz", "icon": "https://www.game-studio.example/apps/icons/artquiz.png"},
    {"id": 2, "name": "Art Puzzles", "shortDesc": "Put famous paintings together.", "platforms": [0, 1],
     "url": "https://play.example/store/apps/details?id=com.briletec.artpuzzles", "icon": "https://www.game-studio.example/apps/icons/artpuzzles.png"},
    {"id": 3, "name": "Museum Walk", "shortDesc": "The great museums room by room.", "platforms": [0],
     "url": "https://apps.example/app/museum-walk", "icon": "https://www.game-studio.example/apps/icons/museumwalk.png"}
  ],
  "authors": {
    "vermeer": {"name": "Johannes Vermeer", "period": "1632-1675", "image": "images/authors/vermeer.png"},
    "vangogh": {"name": "Vincent van Gogh", "period": "1853-1890", "image": "images/authors/vangogh.png"},
    "monet": {"name": "Claude Monet", "period": "1840-1926", "image": "images/authors/monet.png"},
    "davinci": {"name": "Leonardo da Vinci", "period": "1452-1519", "image": "images/authors/davinci.png"},
    "rembrandt": {"name": "Rembrandt", "period": "1606-1669", "image": "images/authors/rembrandt.png"},
    "hokusai": {"name": "Katsushika Hokusai", "period": "1760-1849", "image": "images/authors/hokusai.png"}
  },
  "categories": [
    {"id": 1, "name": "Old Masters", "coins": 0, "color1": "#7b4b2a", "color2": "#c89b5a", "titleColor": "#7b4b2a",
     "description": "Paintings of the old European masters.", "free": true},
    {"id": 2, "name": "Impressionism", "coins": 0, "color1": "#2a6f7b", "color2": "#5ac8b8", "titleColor": "#2a6f7b",
     "description": "Light, colour and the open air.", "free": true},
    {"id": 3, "name": "Masterpieces", "coins": 100, "color1": "#5a2a7b", "color2": "#b85ac8", "titleColor": "#5a2a7b",
     "description": "The best known paintings of the world.", "free": false}
  ],
  "questions": [
    {"id": 101, "categoryId": 1, "level": 1, "title": "Who painted this picture?", "correct": 0,
     "answers": ["Johannes Vermeer", "Rembrandt", "Frans Hals", "Jan Steen"],
     "painting": {"id": 1001, "title": "Girl with a Pearl Earring", "author": "vermeer"}},
    {"id": 102, "categoryId": 1, "level": 1, "title": "Who painted this picture?", "correct": 1,
     "answers": ["Johannes Vermeer", "Rembrandt", "Peter Paul Rubens", "Anthony van Dyck"],
     "painting": {"id": 1002, "title": "The Night Watch", "author": "rembrandt"}},
    {"id": 103, "categoryId": 1, "level": 1, "title": "What is the name of this painting?", "correct": 2,
     "answers": ["The Lacemaker", "The Astronomer", "The Milkmaid", "The Geographer"],
     "painting": {"id": 1003, "title": "The Milkmaid", "author": "vermeer"}},
    {"id": 104, "categoryId": 1, "level": 2, "title": "Who painted this picture?", "correct": 3,
     "answers": ["Johannes Vermeer", "Titian", "Raphael", "Rembrandt"],
     "painting": {"id": 1004, "title": "Self-Portrait with Two Circles", "author": "rembrandt"}},
    {"id": 105, "categoryId": 1, "level": 2, "title": "What is the name of this painting?", "correct": 0,
     "answers": ["View of Delft", "The Little Street", "The Procuress", "The Music Lesson"],
     "painting": {"id": 1005, "title": "View of Delft", "author": "vermeer"}},
    {"id": 106, "categoryId": 1, "level": 2, "title": "When was the painter born?", "correct": 1,
     "answers": ["1580", "1606", "1632", "1650"],
     "painting": {"id": 1006, "title": "The Jewish Bride", "author": "rembrandt"}},
    {"id": 201, "categoryId": 2, "level": 1, "title": "Who painted this picture?", "correct": 0,
     "answers": ["Claude Monet", "Edgar Degas", "Camille Pissarro", "Alfred Sisley"],
     "painting": {"id": 2001, "title": "Impression, Sunrise", "author": "monet"}},
    {"id": 202, "categoryId": 2, "level": 1, "title": "Who painted this picture?", "correct": 2,
     "answers": ["Paul Gauguin", "Claude Monet", "Vincent van Gogh", "Paul Cezanne"],
     "painting": {"id": 2002, "title": "Sunflowers", "author": "vangogh"}},
    {"id": 203, "categoryId": 2, "level": 1, "title": "What is the name of this painting?", "correct": 1,
     "answers": ["Haystacks", "Water Lilies", "Poppy Field", "Rouen Cathedral"],
     "painting": {"id": 2003, "title": "Water Lilies", "author": "monet"}},
    {"id": 207, "categoryId": 2, "level": 1, "title": "Who painted this picture?", "correct": 3,
     "answers": ["Paul Gauguin", "Edgar Degas", "Paul Cezanne", "Vincent van Gogh"],
     "painting": {"id": 2007, "title": "The Starry Night over the Rhone", "author": "vangogh"}},
    {"id": 204, "categoryId": 2, "level": 2, "title": "What is the name of this painting?", "correct": 3,
     "answers": ["Irises", "Wheatfield with Crows", "The Potato Eaters", "Cafe Terrace at Night"],
     "painting": {"id": 2004, "title": "Cafe Terrace at Night", "author": "vangogh"}},
    {"id": 205, "categoryId": 2, "level": 2, "title": "Who painted this picture?", "correct": 0,
     "answers": ["Claude Monet", "Pierre-Auguste Renoir", "Berthe Morisot", "Edouard Manet"],
     "painting": {"id": 2005, "title": "Woman with a Parasol", "author": "monet"}},
    {"id": 206, "categoryId": 2, "level": 2, "title": "When did the painter die?", "correct": 2,
     "answers": ["1870", "1886", "1890", "1903"],
     "painting": {"id": 2006, "title": "Irises", "author": "vangogh"}},
    {"id": 301, "categoryId": 3, "level": 1, "title": "Who painted this picture?", "correct": 0,
     "answers": ["Leonardo da Vinci", "Michelangelo", "Raphael", "Sandro Botticelli"],
     "painting": {"id": 3001, "title": "Mona Lisa", "author": "davinci"}},
    {"id": 302, "categoryId": 3, "level": 1, "title": "Who painted this picture?", "correct": 1,
     "answers": ["Utagawa Hiroshige", "Katsushika Hokusai", "Kitagawa Utamaro", "Toshusai Sharaku"],
     "painting": {"id": 3002, "title": "The Great Wave off Kanagawa", "author": "hokusai"}},
    {"id": 303, "categoryId": 3, "level": 1, "title": "What is the name of this painting?", "correct": 2,
     "answers": ["The Potato Eaters", "Starry Night over the Rhone", "The Starry Night", "Almond Blossoms"],
     "painting": {"id": 3003, "title": "The Starry Night", "author": "vangogh"}},
    {"id": 304, "categoryId": 3, "level": 2, "title": "What is the name of this painting?", "correct": 0,
     "answers": ["The Last Supper", "The Annunciation", "Adoration of the Magi", "Saint John the Baptist"],
     "painting": {"id": 3004, "title": "The Last Supper", "author": "davinci"}},
    {"id": 305, "categoryId": 3, "level": 2, "title": "Who painted this picture?", "correct": 3,
     "answers": ["Vincent van Gogh", "Johannes Vermeer", "Claude Monet", "Leonardo da Vinci"],
     "painting": {"id": 3005, "title": "Lady with an Ermine", "author": "davinci"}},
    {"id": 306, "categoryId": 3, "level": 2, "title": "Who painted this picture?", "correct": 1,
     "answers": ["Claude Monet", "Katsushika Hokusai", "Rembrandt", "Johannes Vermeer"],
     "painting": {"id": 3006, "title": "Fine Wind, Clear Morning", "author": "hokusai"}}
  ],
  "paintingsOfDay": [
    {"id": 1, "paintingId": 3003, "title": "The Starry Night", "author": "vangogh",
     "description": "A night sky over a village, painted from memory in 1889."},
    {"id": 2, "paintingId": 1001, "title": "Girl with a Pearl Earring", "author": "vermeer",
     "description": "A tronie of a girl in a blue and yellow turban, about 1665."},
    {"id": 3, "paintingId": 2001, "title": "Impression, Sunrise", "author": "monet",
     "description": "The harbour of Le Havre at dawn, 1872; it gave Impressionism its name."}
  ],
  "puzzleStories": [
    {"id": 101, "name": "The Wave", "nameColor": "#1f4e79", "coins": 0, "freeLevel": 2,
     "color1": "#1f4e79", "color2": "#6fa8dc", "textColor": "#ffffff",
     "description": "Put together Hokusai's wave.",
     "levels": [
       {"id": 11, "name": "The boats", "level": 1, "x": 100, "y": 200,
        "description": "Fishermen in the swell.", "story": "The boats ride under the wave."},
       {"id": 12, "name": "Mount Fuji", "level": 2, "x": 300, "y": 400,
        "description": "The mountain far away.", "story": "Fuji stands still behind the wave."}
     ]},
    {"id": 102, "name": "The Night", "nameColor": "#3d5a99", "coins": 50, "freeLevel": 1,
     "color1": "#0b1f4b", "color2": "#3d5a99", "textColor": "#ffe599",
     "description": "Put together van Gogh's night sky.",
     "levels": [
       {"id": 21, "name": "The village", "level": 1, "x": 120, "y": 220,
        "description": "A quiet village.", "story": "The village sleeps under the stars."},
       {"id": 22, "name": "The stars", "level": 2, "x": 320, "y": 420,
        "description": "The swirling sky.", "story": "The stars turn above the cypress."}
     ]},
    {"id": 103, "name": "The Garden", "nameColor": "#274e13", "coins": 500, "freeLevel": 1,
     "color1": "#274e13", "color2": "#6aa84f", "textColor": "#d9ead3",
     "description": "Put together Monet's water garden.",
     "levels": [
       {"id": 31, "name": "The bridge", "level": 1, "x": 140, "y": 240,
        "description": "A bridge over the pond.", "story": "The bridge arches over the lilies."},
       {"id": 32, "name": "The lilies", "level": 2, "x": 340, "y": 440,
        "description": "Flowers on the water.", "story": "The lilies float in the light."}
     ]}
  ],
  "avatars": [
    {"id": 1, "coins": 0},
    {"id": 2, "coins": 20},
    {"id": 3, "coins": 40},
    {"id": 4, "coins": 500}
  ],
  "achievements": [
    {"id": 1, "title": "Portrait", "rule": "profileEdited", "coins": 10,
     "description": "Give yourself a name.", "awardedDescription": "You gave yourself a name."},
    {"id": 2, "title": "Collector", "rule": "avatarBought", "coins": 15,
     "description": "Buy an avatar.", "awardedDescription": "You bought an avatar."},
    {"id": 3, "title": "Close look", "rule": "zoomIn", "coins": 5,
     "description": "Zoom in on a painting.", "awardedDescription": "You zoomed in on a painting."}
  ],
  "players": [
    {"name": "Ada", "avatarId": 3, "coins": 500, "achievements": [1, 3], "favorites": [1001]},
    {"name": "Leo", "avatarId": 2, "coins": 300, "achievements": [3], "favorites": []}
  ],
  "wallpapers": [
    {"id": 1, "type": 0, "coins": 0, "title": "The Wave", "description": "Hokusai's wave in layers."},
    {"id": 2, "type": 0, "coins": 30, "title": "Starry Night", "description": "Van Gogh's sky in layers."},
    {"id": 3, "type": 1, "coins": 500, "title": "The Bedroom", "description": "Van Gogh's room in depth."},
    {"id": 4, "type": 6, "coins": 0, "title": "Water Lilies", "description": "Monet's pond in layers.", "layers": 4},
    {"id": 5, "type": 2, "coins": 0, "title": "Composition VIII", "description": "Kandinsky's shapes."},
    {"id": 6, "type": 3, "coins": 0, "title": "Two Squares", "description": "Lissitzky's squares."},
    {"id": 7, "type": 4, "coins": 20, "title": "Suprematism", "description": "Malevich's shapes to music."},
    {"id": 8, "type": 5, "coins": 0, "title": "Several Circles", "description": "Kandinsky's circles."}
  ],
  "products": [
    {"id": 1, "productId": "coins_100", "features": 0, "coins": 100, "price": 0.99},
    {"id": 2, "productId": "coins_500", "features": 1, "coins": 500, "price": 3.99}
  ],
  "hints": {"points": 10, "hints": [
    {"type": 1, "name": "Bot help", "description": "A bot suggests an answer.", "icon": "images/hints/bot.png"},
    {"type": 2, "name": "50/50", "description": "Two wrong answers go away.", "icon": "images/hints/fifty.png"}
  ]},
  "seasonRewards": [
    {"id": 1, "position": 1, "coins": 100},
    {"id": 2, "position": 2, "coins": 50},
    {"id": 3, "position": 3, "coins": 25}
  ]
}
""";
}
