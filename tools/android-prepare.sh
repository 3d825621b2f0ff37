#!/usr/bin/env bash
# Android part of the Maven build: unpacks the AARs, compiles the resources with Debian's aapt,
# writes R for the app and for each library, and the config that Robolectric reads.
# Usage: android-prepare.sh <target dir> <app package> <framework-res.apk>
set -euo pipefail
T=$(cd "$1" && pwd); PKG=$2; FW=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$T/aars" "$T/res-app" "$T/generated-sources/r" "$T/r-txt"
mkdir -p "$T/aars" "$T/generated-sources/r" "$T/r-txt" "$T/classes" "$T/test-classes" \
  "$T/generated-test-resources/robolectric/com/android/tools"

unpack() { # aar, classes destination
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  local d="$T/aars/$name"
  unzip -qq -o "$aar" -d "$d" -x 'jni/*' lint.jar annotations.zip
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x META-INF/MANIFEST.MF
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<id\s+name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
      s{(<declare-styleable\b.*?</declare-styleable>)}{ my $s=$1; $s =~ s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g; $s =~ s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g; $s }gse;'
    find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  fi
}
for a in "$T"/aar/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar/test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

# The app's resources, staged for aapt v1 (no navigation type, no forward @id references).
cp -r "$ROOT/src/main/res" "$T/res-app"
for n in "$T"/res-app/navigation*; do
  [ -d "$n" ] || continue
  x="$T/res-app/xml${n##*/navigation}"; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"
done
find "$T/res-app" -name '*.xml' -print0 | xargs -0 -r sed -i -e 's/@navigation\//@xml\//g'
find "$T/res-app" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'

S=(-S "$T/res-app")
[ -d "$T/aars/material-1.4.0/res" ] && S+=(-S "$T/aars/material-1.4.0/res")
for d in $(ls -d "$T"/aars/*/res | sort); do
  case "$d" in */material-1.4.0/res) ;; *) S+=(-S "$d") ;; esac
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" \
  "${S[@]}" -I "$FW" -J "$T/generated-sources/r" --output-text-symbols "$T/r-txt" -F "$T/resources.ap_"

# R of each library, with the app's ids (as the Android Gradle plugin makes it).
APP_R="$T/r-txt/R.txt"
for rt in "$T"/aars/*/R.txt; do
  d=$(dirname "$rt"); [ -s "$rt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$lp" ] && [ "$lp" != "$PKG" ] || continue
  out="$T/generated-sources/r/${lp//.//}"; mkdir -p "$out"
  awk -v pkg="$lp" '
    NR==FNR { k=$2" "$3; t[k]=$1; $1=$2=$3=""; v[k]=substr($0,4); next }
    { k=$2" "$3; if (k in v) { if (!( $2 in seen)) { types[++n]=$2; seen[$2]=1 } body[$2]=body[$2] "    public static " ($1=="int[]"?"int[]":"int") " " $3 " = " v[k] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"; for (i=1;i<=n;i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"; print "}" }
  ' "$APP_R" "$rt" > "$out/R.java"
done

# R.navigation, for the graphs staged as xml.
APPR="$T/generated-sources/r/${PKG//.//}/R.java"
nav=$(awk '$2=="xml" && $3 ~ /^nav/ {printf "        public static final int %s=%s;\n", $3, $4}' "$APP_R")
if [ -n "$nav" ]; then
  { sed '$d' "$APPR"; printf '    public static final class navigation {\n%s\n    }\n}\n' "$nav"; } > "$APPR.new"
  mv "$APPR.new" "$APPR"
fi

cat > "$T/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
